// Stand-in for B4A's core B4AClass: only the base that a compiled B4A class extends.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
