/*
 * Justifies text for an Android label by rebuilding it line by line, either by widening the gaps
 * between words or by inserting kashida characters into words. Each justify method places the
 * whole text in the caller's label and records the lines it wraps into via _storelines. It then
 * sets each stored line alone in the same label, measures it, and stretches it until the support
 * object reports a wrap, then shrinks it back to one line. At the end it puts the label's earlier
 * text back. Fields such as _builder, _index, _minweight and _bestindex are shared scratch state
 * across the helpers, so calls on one instance must not overlap, and _initialize must run first so
 * those fields exist.
 */
package ir.SolleRen.Justify;

import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import ir.SolleRen.JustifySupport.SolleRenJustifySupport;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class teameightjustify extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of this class's sub methods, shared by every instance; it is filled from the
     * first instance that initializes and reused after that.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only once per instance, then always runs the class-globals step, which
     * resets every field below to its starting value.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.SolleRen.Justify.teameightjustify");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", teameightjustify.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public SolleRenJustifySupport _support = null;
public _textstorer _textstorer = null;
/**
 * Elapsed seconds of the last justify call, stored as text and later used to build _statustext.
 */
public String _elapsedtext = "";
public String _statustext = "";
/**
 * Start time in milliseconds, kept as text and parsed back with Double.parseDouble to compute
 * elapsed time.
 */
public String _starttime = "";
/**
 * Number of words changed by the last _justifywords call; the kashida pass divides the spare width
 * by it.
 */
public int _justifiedwordcount = 0;
public StringBuilderWrapper _builder = null;
public int _index = 0;
public Regex.MatcherWrapper _matcher = null;
public int _position = 0;
public int _minweight = 0;
/**
 * Index of the winning letter from the last kashida placement, or -1 when no letter in the word
 * qualified.
 */
public int _bestindex = 0;
public String _nonconnectingletters = "";
public String _connectingletters = "";
public String _allletters = "";

/**
 * Holds the lines captured by _storelines. TextByLine is zero-based, while _getline takes a
 * one-based line number.
 */
public static class _textstorer{
public boolean IsInitialized;
public int LineCount;
public String[] TextByLine;

public void Initialize() {
IsInitialized = true;
LineCount = 0;
TextByLine = new String[0];
Arrays.fill(TextByLine,"");
}
@Override
 public String toString() {
    return BA.TypeToString(this, false);
}}

public String _getlibraryinfo() throws Exception{
String _info = "This library is provided by Sample Studio"+Common.CRLF+"Telegram Channel : @sample_channel"+Common.CRLF+"Website : www.sample-studio.example"+Common.CRLF+"Email : contact@sample-studio.example"+Common.CRLF+"Please don't use this lib without donation";
Common.Log(_info);
return _info;
}
public String  _class_globals() throws Exception{
_support = new SolleRenJustifySupport();
_textstorer = new _textstorer();
_elapsedtext = "";
_statustext = "";
_starttime = "";
_justifiedwordcount = 0;
_builder = new StringBuilderWrapper();
_index = 0;
_matcher = new Regex.MatcherWrapper();
_position = 0;
// 999 is a sentinel above any real weight, since weights start at 101 and only go down.
_minweight = 999;
_bestindex = -1;
// Letters that never connect to the following letter
_nonconnectingletters = "\u0627 \u0623 \u0625 \u0622 \u062f \u0630 \u0631 \u0632 \u0698 \u0624 \u0648 \u0621 \u0627\u064b";
// Letters that connect to the following letter
_connectingletters = "\u0628 \u067e \u062a \u062b \u062c \u0686 \u062d \u062e \u0633 \u0634 \u0635 \u0636 \u0637 \u0638 \u0639 \u063a \u0641 \u0642 \u06a9 \u0643 \u06af \u0644 \u0645 \u0646 \u0647 \u0629 \u06c0 \u06cc \u064a \u0626";
// Both lists are joined with spaces, so a contains check against them also matches a lone space;
// this is why callers separately exclude " ".
_allletters = _nonconnectingletters+" "+_connectingletters;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _justifytext(ConcreteViewWrapper _label1,String _text,boolean _justifylastline,float _firstlineshorthq) throws Exception{
String _returntext = "";
LabelWrapper _l = null;
String _oldtext = "";
_starttime = BA.NumberToString(DateTime.getNow());
_statustext = "";
_elapsedtext = BA.NumberToString(0);
// The label's current text is saved here so it can be restored after the label has been used for
// measuring.
_oldtext = _support.getText((TextView)(_label1.getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_label1.getObject()));
_l.setText(_text.trim());
// Tabs become three spaces before the lines are captured, so the stored lines wrap the same way
// the final text will.
if (_l.getText().contains("\t")) { 
_l.setText(_l.getText().replace("\t","   "));};
// Captures the lines exactly as the label breaks the text at its current width.
_storelines(_l.getObject());
for (int _i = 0; _i <= _getlinecount()-1; _i++) {
_l.setText(_getline(_i+1).trim());
// Lines that are short enough relative to the label width are kept as they are
if ((double) (int) _support.getTextWidth(ba,_l.getObject(),_l.getTypeface(),_l.getTextSize())/_l.getWidth()<=_firstlineshorthq) { 
_returntext = _returntext+_l.getText()+Common.CRLF;
 }else 
{ 
// The last line is left ragged unless _justifylastline is set.
if (_i==_getlinecount()-1 && !_justifylastline) { 
_returntext = _returntext+_l.getText()+Common.CRLF;
 }else 
{ 
// Only a line with at least one space and more than one character can be stretched; any other line
// is copied as is.
if (_l.getText().trim().contains(" ") && _l.getText().trim().length()>1) { 
// Widen the spaces until the line wraps, then remove spaces until it fits again
while (_support.getLinesCount(_l.getObject())<=1) {
_l.setText(_l.getText().replace(" ","  "));
 }
_l.setText(_removeextraspaces(_l));
_returntext = _returntext+_l.getText()+Common.CRLF;
 }else {
_returntext = _returntext+_l.getText()+Common.CRLF;
 }}}
 }
_l.setText(_oldtext);
// Example: a start of 1000 ms and a current time of 1250 ms give 0.25 seconds.
_elapsedtext = BA.NumberToString((DateTime.getNow()-Double.parseDouble(_starttime))/1000.0);
_statustext = BA.NumberToString(_getlinecount())+" Lines justified in "+_elapsedtext+" seconds";
return _returntext;
}
/**
 * _kashidabestposition selects weighted placement in each word; otherwise the first eligible
 * letter is used. Unlike _justifytext, the incoming text is not trimmed before the lines are
 * captured.
 */
public String  _justifytextwithkashida(ConcreteViewWrapper _label1,String _text,boolean _justifylastline,float _firstlineshorthq,boolean _kashidabestposition) throws Exception{
String _returntext = "";
LabelWrapper _l = null;
String _oldtext = "";
int _kashidawidth = 0;
int _initiallinescount = 0;
int _neededwidth = 0;
int _kashidacount = 0;
_starttime = BA.NumberToString(DateTime.getNow());
_statustext = "";
_elapsedtext = BA.NumberToString(0);
_index = 0;
_oldtext = _support.getText((TextView)(_label1.getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_label1.getObject()));
// Width of a single kashida in the label's font
_l.setText("\u0640");
// The measured kashida width converts the leftover line width into a number of kashidas.
_kashidawidth = (int) (_support.getTextWidth(ba,_l.getObject(),_l.getTypeface(),_l.getTextSize()));
_l.setText(_text);
if (_l.getText().contains("\t")) { 
_l.setText(_l.getText().replace("\t","   "));};
_storelines(_l.getObject());
for (int _i = 0; _i <= _getlinecount()-1; _i++) {
_l.setText(_getline(_i+1).trim());
if ((double) (int) _support.getTextWidth(ba,_l.getObject(),_l.getTypeface(),_l.getTextSize())/_l.getWidth()<=_firstlineshorthq) { 
_returntext = _returntext+_l.getText()+Common.CRLF;
 }else 
{ 
if (_i==_getlinecount()-1 && !_justifylastline) { 
_returntext = _returntext+_l.getText()+Common.CRLF;
 }else 
{ 
if (_l.getText().trim().length()<=1) { 
_returntext = _returntext+_l.getText()+Common.CRLF;
 }else 
{ 
// Probes the whole line as one string: the result contains a kashida only if the line already had
// one or some letter can take one. A line with neither is copied unchanged.
if (_insertkashidaatfirstposition(_l.getText(),"\u0640\u0640").contains("\u0640")) { 
// Pass 1 adds a single kashida per word. Each later pass, while the line still fits on one line,
// adds more kashidas, and the loop stops early once the line wraps.
for (int _j = 1; _j <= 5; _j++) {
if (_j==1) { 
_l.setText(_justifywords(_l.getText(),_kashidabestposition,"\u0640"));
 };
_initiallinescount = _support.getLinesCount(_l.getObject());
if (_initiallinescount<=1) { 
// Spread the remaining width over the words that received a kashida
_neededwidth = (int) (_support.getTextWidth(ba,_l.getObject(),_l.getTypeface(),_l.getTextSize()));
// Example: a 400 px label, 340 px of text and a 6 px kashida give floor(60/6) = 10 kashidas.
// Spread over 4 changed words this is ceil(10/4) = 3 per word, and counts below 2 are raised to 2.
_kashidacount = (int) (Common.Floor((double)(_l.getWidth()-_neededwidth)/_kashidawidth));
_kashidacount = (int) (Common.Ceil((double)_kashidacount/_justifiedwordcount));
if (_kashidacount<=1) { 
_kashidacount = 2;};
// For a word that already has a kashida, the insert helpers replace its first one with this longer
// run, so the word grows by the difference.
_l.setText(_justifywords(_l.getText(),_kashidabestposition,_repeatstring("\u0640",_kashidacount)));
 }else 
{ 
if (_initiallinescount>1) { 
break;
 };};
 }
// Overshoot from the last pass is trimmed by removing kashidas, starting from the end of the line.
_l.setText(_removeextrakashidas(_l));
_returntext = _returntext+_l.getText()+Common.CRLF;
 }else {
_returntext = _returntext+_l.getText()+Common.CRLF;
 }}}}
 }
_l.setText(_oldtext);
_elapsedtext = BA.NumberToString((DateTime.getNow()-Double.parseDouble(_starttime))/1000.0);
_statustext = BA.NumberToString(_getlinecount())+" Lines justified in "+_elapsedtext+" seconds";
return _returntext;
}
public String  _insertkashidaatbestposition(String _originaltext,String _safewarekashida) throws Exception{
String _text = "";
String[] _leftchar = null;
String[] _rightchar = null;
String[] _rightchar2 = null;
String[] _centralchar = null;
int[] _weights = null;
_text = _originaltext;
_leftchar = new String[_text.length()];
Arrays.fill(_leftchar,"");
_rightchar = new String[_text.length()];
Arrays.fill(_rightchar,"");
_rightchar2 = new String[_text.length()];
Arrays.fill(_rightchar2,"");
_centralchar = new String[_text.length()];
Arrays.fill(_centralchar,"");
_weights = new int[_text.length()];
_minweight = 999;
_bestindex = -1;
// A word that already has a kashida gets the new one in its place
if (_text.contains("\u0640")) { 
// A word that already has a kashida gets its first occurrence replaced by the given run: one
// kashida plus a run of three leaves three in its place.
return _replaceoccurrence(_text,_safewarekashida,"\u0640",Common.False);
 };
for (int _i = 0; _i <= _text.length()-1; _i++) {
if (_connectingletters.contains(BA.ObjectToString(_text.charAt(_i))) && _text.charAt(_i)!=BA.ObjectToChar("") && _text.charAt(_i)!=BA.ObjectToChar(" ")) { 
// Sorts the index into cases: 0 is the first letter, 1 the last, 2 the second-to-last, and
// anything else is a middle letter. For a two-letter word, index 1 matches the last-letter case
// first. Neighbors that fall outside the word are set to a space.
switch (BA.switchObjectToInt(_i,0,_text.length()-1,_text.length()-2)) {
case 0: {
_centralchar[_i] = BA.ObjectToString(_text.charAt(_i));
_leftchar[_i] = " ";
if (_text.length()>1) { 
_rightchar[_i] = BA.ObjectToString(_text.charAt(_i+1));
}else {
_rightchar[_i] = " ";};
if (_text.length()>2) { 
_rightchar2[_i] = BA.ObjectToString(_text.charAt(_i+2));
}else {
_rightchar2[_i] = " ";};
 break; }
case 1: {
_centralchar[_i] = BA.ObjectToString(_text.charAt(_i));
_rightchar[_i] = " ";
_rightchar2[_i] = " ";
_leftchar[_i] = BA.ObjectToString(_text.charAt(_i-1));
 break; }
case 2: {
_centralchar[_i] = BA.ObjectToString(_text.charAt(_i));
_rightchar[_i] = BA.ObjectToString(_text.charAt(_i+1));
_rightchar2[_i] = " ";
_leftchar[_i] = BA.ObjectToString(_text.charAt(_i-1));
 break; }
default: {
_centralchar[_i] = BA.ObjectToString(_text.charAt(_i));
if (_text.length()>_i+1) { 
_rightchar[_i] = BA.ObjectToString(_text.charAt(_i+1));
}else {
_rightchar[_i] = " ";};
if (_text.length()>_i+2) { 
_rightchar2[_i] = BA.ObjectToString(_text.charAt(_i+2));
}else {
_rightchar2[_i] = " ";};
_leftchar[_i] = BA.ObjectToString(_text.charAt(_i-1));
 break; }
}
;
// A letter qualifies only if the next character is a listed letter rather than a space or the
// word's end.
if (_allletters.contains(_rightchar[_i]) && _rightchar[_i].equals("") == false && _rightchar[_i].equals(" ") == false && _centralchar[_i].equals("\u0621") == false) { 
// The lowest weight marks the best place for the kashida
_weights[_i] = 101;
// The first four listed letters lower the score by 5. The fifth lowers it by 2 only when it sits
// between a connecting letter and one of the listed following letters, and some of those cases
// apply only at the end of the word.
switch (BA.switchObjectToInt(_centralchar[_i],"\u0633","\u0634","\u0635","\u0636","\u0628")) {
case 0: 
 case 1: 
 case 2: 
 case 3: {
_weights[_i] = _weights[_i]-5;
 break; }
case 4: {
if (_connectingletters.contains(_leftchar[_i]) && _leftchar[_i].equals(" ") == false) { 
switch (BA.switchObjectToInt(_rightchar[_i],"\u0626","\u06cc","\u064a","\u0631","\u0632")) {
case 0: 
 case 1: 
 case 2: {
if (_allletters.contains(_rightchar2[_i]) && _rightchar2[_i].equals(" ") == false) { 
 }else {
_weights[_i] = _weights[_i]-2;
 };
 break; }
case 3: 
 case 4: {
_weights[_i] = _weights[_i]-2;
 break; }
}
;
 };
 break; }
}
;
// Lowers the score by 4, 3 or 1 depending on the next letter. Several rules apply only when the
// letter after next is not a listed letter, which means at the end of a word.
switch (BA.switchObjectToInt(_rightchar[_i],"\u0647","\u0629","\u06c0","\u062f","\u0630","\u06af","\u06a9","\u0643","\u0622","\u0627","\u0623","\u0625","\u0644","\u0642","\u0639","\u063a","\u0641","\u0624","\u0648")) {
case 0: 
 case 1: 
 case 2: {
if (_allletters.contains(_rightchar2[_i]) && _rightchar2[_i].equals(" ") == false) { }
else {
_weights[_i] = _weights[_i]-4;
 };
 break; }
case 3: 
 case 4: {
_weights[_i] = _weights[_i]-4;
 break; }
case 5: 
 case 6: 
 case 7: {
if (_allletters.contains(_rightchar2[_i]) && _rightchar2[_i].equals(" ") == false) { }
else {
_weights[_i] = _weights[_i]-3;
 };
 break; }
case 8: 
 case 9: 
 case 10: 
 case 11: {
_weights[_i] = _weights[_i]-3;
 break; }
case 12: {
if (_rightchar2[_i].equals("\u0622") || _rightchar2[_i].equals("\u0627") || _rightchar2[_i].equals("\u0623") || _rightchar2[_i].equals("\u0625")) { 
_weights[_i] = _weights[_i]-3;
 };
 break; }
case 13: 
 case 14: 
 case 15: 
 case 16: {
if (_allletters.contains(_rightchar2[_i]) && _rightchar2[_i].equals(" ") == false) { }
else {
_weights[_i] = _weights[_i]-1;
 };
 break; }
case 17: 
 case 18: {
_weights[_i] = _weights[_i]-1;
 break; }
}
;
// The strict comparison keeps the earliest index among equal lowest scores.
if (_minweight>_weights[_i]) { 
_bestindex = _i;};
_minweight = (int) (Common.Min(_minweight,_weights[_i]));
 }else {
_weights[_i] = 999;
 };
 }else {
_weights[_i] = 999;
 };
 }
if (_bestindex==-1) { 
return _text;
 }
// Example: with a best index of 1 in a five-letter word, the result is the first 2 letters, then
// the kashida run, then the last 3 letters.
return _text.substring(0,_bestindex+1)+_safewarekashida+_text.substring(_bestindex+1,_text.length());
}
/**
 * Uses the same neighbor setup as the weighted version but takes the first qualifying letter
 * without scoring it.
 */
public String  _insertkashidaatfirstposition(String _originaltext,String _safewarekashida) throws Exception{
String _text = "";
String[] _leftchar = null;
String[] _rightchar = null;
String[] _rightchar2 = null;
String[] _centralchar = null;
int[] _weights = null;
_text = _originaltext;
_leftchar = new String[_text.length()];
Arrays.fill(_leftchar,"");
_rightchar = new String[_text.length()];
Arrays.fill(_rightchar,"");
_rightchar2 = new String[_text.length()];
Arrays.fill(_rightchar2,"");
_centralchar = new String[_text.length()];
Arrays.fill(_centralchar,"");
_weights = new int[_text.length()];
_minweight = 999;
_bestindex = -1;
if (_text.contains("\u0640")) { 
return _replaceoccurrence(_text,_safewarekashida,"\u0640",Common.False);
 };
for (int _i = 0; _i <= _text.length()-1; _i++) {
if (_connectingletters.contains(BA.ObjectToString(_text.charAt(_i))) && _text.charAt(_i)!=BA.ObjectToChar("") && _text.charAt(_i)!=BA.ObjectToChar(" ")) { 
switch (BA.switchObjectToInt(_i,0,_text.length()-1,_text.length()-2)) {
case 0: {
_centralchar[_i] = BA.ObjectToString(_text.charAt(_i));
_leftchar[_i] = " ";
if (_text.length()>1) { 
_rightchar[_i] = BA.ObjectToString(_text.charAt(_i+1));
}else {
_rightchar[_i] = " ";};
if (_text.length()>2) { 
_rightchar2[_i] = BA.ObjectToString(_text.charAt(_i+2));
}else {
_rightchar2[_i] = " ";};
 break; }
case 1: {
_centralchar[_i] = BA.ObjectToString(_text.charAt(_i));
_rightchar[_i] = " ";
_rightchar2[_i] = " ";
_leftchar[_i] = BA.ObjectToString(_text.charAt(_i-1));
 break; }
case 2: {
_centralchar[_i] = BA.ObjectToString(_text.charAt(_i));
_rightchar[_i] = BA.ObjectToString(_text.charAt(_i+1));
_rightchar2[_i] = " ";
_leftchar[_i] = BA.ObjectToString(_text.charAt(_i-1));
 break; }
default: {
_centralchar[_i] = BA.ObjectToString(_text.charAt(_i));
if (_text.length()>_i+1) { 
_rightchar[_i] = BA.ObjectToString(_text.charAt(_i+1));
}else {
_rightchar[_i] = " ";};
if (_text.length()>_i+2) { 
_rightchar2[_i] = BA.ObjectToString(_text.charAt(_i+2));
}else {
_rightchar2[_i] = " ";};
_leftchar[_i] = BA.ObjectToString(_text.charAt(_i-1));
 break; }
}
;
// The first letter that connects to a following letter takes the kashida
if (_allletters.contains(_rightchar[_i]) && _rightchar[_i].equals("") == false && _rightchar[_i].equals(" ") == false && _centralchar[_i].equals("\u0621") == false) { 
_weights[_i] = 101;
_bestindex = _i;
break;
 };
 }else {
_weights[_i] = 999;
 };
 }
if (_bestindex==-1) { 
return _text;
 }
return _text.substring(0,_bestindex+1)+_safewarekashida+_text.substring(_bestindex+1,_text.length());
}
public String  _justifywords(String _originaltext,boolean _kashidabestposition,String _safewarekashida) throws Exception{
String _newtext = "";
String[] _wordsarray = null;
String _resulttext = "";
// Splitting on single spaces turns runs of spaces into empty words; these pass through unchanged
// and are rejoined with single spaces, so the original gaps survive (for example "a  b" comes back
// as "a  b").
_wordsarray = Regex.Split(" ",_originaltext);
_justifiedwordcount = 0;
try {
for (int _i = 0; _i <= _wordsarray.length-1; _i++) {
if (_kashidabestposition) { 
_newtext = _insertkashidaatbestposition(_wordsarray[_i],_safewarekashida);
 }else {
_newtext = _insertkashidaatfirstposition(_wordsarray[_i],_safewarekashida);
 };
// Only words the helper actually changed are counted, so _justifiedwordcount can be smaller than
// the number of words.
if (!_newtext.trim().equals(_wordsarray[_i].trim())) { 
_wordsarray[_i] = _newtext;
_justifiedwordcount = _justifiedwordcount+1;
 };
_resulttext = _resulttext+" "+_wordsarray[_i];
_wordsarray[_i] = "";
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
// On any failure the line is returned untouched, and the exception is recorded on ba.
return _originaltext;
 };
return _resulttext.trim();
}
/**
 * Returns the absolute index where the next run of non-space characters starts at or after the
 * given position. It returns 0 when none is found, when that run starts at or after the last
 * space, or on failure. Example: "ab  cd ef" from 2 gives 4.
 */
public int  _findnextwordstart(String _text,int _textstartposition) throws Exception{
String _texts = "";
try {
_position = 0;
_texts = _text.substring(_textstartposition);
_matcher = Regex.Matcher("\\S+",_texts);
if (_matcher.Find()) { 
_position = _matcher.GetStart(0)+_textstartposition;};
if (_position>=_texts.lastIndexOf(" ")+_textstartposition) { 
_position = 0;};
 } 
       catch (Exception e) {
			ba.setLastException(e);
return 0;
 };
return _position;
}
public int  _getlinecount() throws Exception{
return _textstorer.LineCount;
}
public String  _getline(int _linenumber) throws Exception{
return _textstorer.TextByLine[_linenumber-1];
}

public float  _getversion() throws Exception{
Common.Log("1.00");
return 1.0f;
}
/**
 * _builder mirrors the label text so that characters can be removed by index. Each loop removes
 * the kashida at _index, then moves to the last kashida before the preceding space, one word to
 * the left. When none remain on the left, it starts again from the last kashida in the line.
 */
public String  _removeextrakashidas(LabelWrapper _l) throws Exception{
String _oldtext = "";
int _newlinescount = 0;
_oldtext = _l.getText();
try {
_index = _l.getText().lastIndexOf("\u0640");
if (_index==-1) { 
return _l.getText();};
_newlinescount = _support.getLinesCount(_l.getObject());
_builder.Initialize();
_l.setText(_builder.Append(_l.getText()).getObject());
// Drop kashidas from the end backwards until the line fits on one line
while (_newlinescount>1 && _index!=-1) {
_l.setText(_builder.Remove(_index,_index+1).getObject());
_index = _l.getText().trim().lastIndexOf(" ",_index);
_index = _l.getText().lastIndexOf("\u0640",_index);
if (_index==-1) { 
_index = _l.getText().lastIndexOf("\u0640");};
_newlinescount = _support.getLinesCount(_l.getObject());
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
return _oldtext;
 };
return _l.getText();
}
/**
 * Removes one space from a gap, then jumps to the next word and removes the next space after it,
 * so spaces are taken from each gap in turn. When _findnextwordstart returns 0 the search restarts
 * near the start of the line. The loop stops when the line fits on one line or no space is left.
 */
public String  _removeextraspaces(LabelWrapper _l) throws Exception{
String _oldtext = "";
int _newlinescount = 0;
_oldtext = _l.getText();
_builder.Initialize();
_l.setText(_builder.Append(_l.getText()).getObject());
_index = 0;
try {
_newlinescount = _support.getLinesCount(_l.getObject());
// Remove one extra space after each word in turn until the line fits on one line
while (_newlinescount>1) {
_index = _l.getText().indexOf(" ",_index+1);
if (_index==-1) { 
break;};
_l.setText(_builder.Remove(_index,_index+1).getObject());
_index = _findnextwordstart(_l.getText(),_index);
_newlinescount = _support.getLinesCount(_l.getObject());
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
return _oldtext;
 };
return _l.getText();
}
/**
 * Matching ignores case; only the first occurrence, or the last when _fromrightside is set, is
 * replaced. On failure the original text is returned. This method overwrites the shared _builder
 * and _index.
 */
public String  _replaceoccurrence(String _originaltext,String _textyouwantreplacing,String _textyouwantreplace,boolean _fromrightside) throws Exception{
String _newtext = "";
_newtext = _originaltext;
try {
_builder.Initialize();
if (_fromrightside) { 
_index = _newtext.toLowerCase().lastIndexOf(_textyouwantreplace.toLowerCase());
 }else {
_index = _newtext.toLowerCase().indexOf(_textyouwantreplace.toLowerCase());
 };
if (_index!=-1) { 
_newtext = _builder.Append(_newtext).Remove(_index,_index+_textyouwantreplace.length()).Insert(_index,_textyouwantreplacing).ToString();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
return _originaltext;
 };
return _newtext;
}
/**
 * A count of zero or less returns an empty string.
 */
public String  _repeatstring(String _textyouwantrepeat,int _counttimes) throws Exception{
String _newtext = "";
for (int _i = 1; _i <= _counttimes; _i++) {
_newtext = _newtext+_textyouwantrepeat;
 }
return _newtext;
}
public String  _storelines(Object _view1) throws Exception{
int _linescount = 0;
String[] _lines = null;
String _text = "";
_linescount = _support.getLinesCount((TextView)(_view1));
_lines = new String[_linescount];
Arrays.fill(_lines,"");
_text = _support.getText((TextView)(_view1));
for (int _i = 0; _i <= _linescount-1; _i++) {
// Each line is cut from the label text using the support object's start and end offsets for that
// line, then trimmed, so the spaces at the wrap points are dropped.
_lines[_i] = _text.substring(_support.getLineStart((TextView)(_view1),_i),_support.getLineEnd((TextView)(_view1),_i)).trim();
 }
_textstorer.LineCount = _linescount;
_textstorer.TextByLine = _lines;
return "";
}
/**
 * Records the sender and reports that no sub is found, so nothing is dispatched through this
 * delegator.
 */
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
