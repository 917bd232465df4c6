/*
 * Picks a text size so that a label's or button's text fits the view. The search methods probe
 * sizes through _checksize or _checksizebutton, which set a trial size and report whether the
 * measured text is taller than the view. They first step the upper bound up and then bisect. The
 * ratio methods instead divide the view width by the character count of the text or of its longest
 * line. The ...withmax wrappers cap the result, and the two fit-all methods walk every nested text
 * view of a panel, capping each at its current size so text never grows.
 */
package raldadex.relax;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class labelsextra {
	private static labelsextra mostCurrent = new labelsextra();
	public Common __c = null;
	public main _main = null;
	public mediaservice _mediaservice = null;
	public timerservice _timerservice = null;
	public statemanager _statemanager = null;
	public webdialog _webdialog = null;
	public misc _misc = null;
	public starter _starter = null;

    /**
     * A module of only static methods has no instance to return, so this always throws.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
		 
	  /**
	   * Finds the largest size at which the label's text does not overflow its height. The first
	   * loop leaves _fmax at an overflowing size and _fmin at the last size that fit, or at 1 if
	   * the first probe of 2 already overflows. _checksize changes the label's size on every
	   * probe, which is why the size is set once more at the end.
	   */
	  public static String  _autosizetext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l,String _t) throws Exception{
		float _fmin = 0f;
		float _fmax = 0f;
		String _fmid = "";
		boolean _multi = false;
		_l.setText(_t);
		_fmin = (float) (1);
		_fmax = (float) (2);
		// Text containing CRLF takes the branch of _checksize whose measurement is wrapped in a
		// try.
		_multi = _l.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF);
		// grow the upper bound until the text no longer fits
		while (anywheresoftware.b4a.keywords.Common.Not(_checksize(_ba,_l,_fmax,_multi))) {
			_fmin = _fmax;
			// Example: if 2 and 102 fit but 202 overflows, this takes three probes and leaves the
			// bounds at 102 and 202.
			_fmax = (float) (_fmax+100);
		}
		// bisect between the bounds
		_fmid = BA.NumberToString((_fmax+_fmin)/(double)2);
		// Both gaps are half the bound range, so this runs until _fmax - _fmin is at most 2; with
		// bounds 102 and 202 the first midpoint is 152.
		while (Double.parseDouble(_fmid)-_fmin>1 || _fmax-Double.parseDouble(_fmid)>1) {
			if (_checksize(_ba,_l,(float)(Double.parseDouble(_fmid)),_multi)) { 
				// An overflowing midpoint becomes the new upper bound; otherwise it becomes the
				// new lower bound.
				_fmax = (float)(Double.parseDouble(_fmid));}
			else {
				_fmin = (float)(Double.parseDouble(_fmid));
			}
			_fmid = BA.NumberToString((_fmax+_fmin)/(double)2);
		}
		// Subtracting 1 sets the size a step below the final midpoint, which may still lie on the
		// overflowing side.
		_l.setTextSize((float) (Double.parseDouble(_fmid)-1));
		_l.Invalidate();
		return "";
	}
/**
 * Estimates a size from character counts instead of measuring. Multi-line text takes its size from
 * the longest line; single-line text uses 60% of the width divided by the text length. The size is
 * applied only if the height check passes; otherwise the label keeps its current size.
 */
public static String  _autosizetext2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l,String _t) throws Exception{
String[] _s = null;
anywheresoftware.b4a.objects.collections.List _s2 = null;
anywheresoftware.b4a.objects.collections.List _s3 = null;
int _ts = 0;
int _i = 0;
_l.setText(_t);
if (_l.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF)) { 
_s2 = new anywheresoftware.b4a.objects.collections.List();
_s2.Initialize();
_s = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_t);
_s2.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(_s)));
_s3 = new anywheresoftware.b4a.objects.collections.List();
_s3.Initialize();
{
final int step11 = 1;
final int limit11 = (int) (_s2.getSize()-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
_s3.Add((Object)(BA.ObjectToString(_s2.Get(_i)).length()));
 }
}
// Lengths are sorted descending, so index 0 is the longest line. The width is divided by that count
// after 30 dip of padding is reserved.
_s3.Sort(anywheresoftware.b4a.keywords.Common.False);
// Example: a width of 600 px, with 30 dip equal to 60 px, and a longest line of 27 characters give
// (600 - 60) / 27 = 20.
_ts = (int) ((_l.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)BA.ObjectToNumber(_s3.Get((int) (0))));
// Treats _ts as one line's height: with 20 and three lines, the label must be at least 60 high.
if (_ts*_s3.getSize()<=_l.getHeight()) { 
_l.setTextSize(_ts);
 }
 }else {
// Example: width 500 and a 10-character text give (500 - 200) / 10 = 30. Empty text divides by
// zero, giving infinity, which casts to Integer.MAX_VALUE, so the height check fails and the size
// is left unchanged.
_ts = (int) ((_l.getWidth()-_l.getWidth()*0.4)/(double)_t.length());
if (_ts<=_l.getHeight()) { 
_l.setTextSize(_ts);
 }
 }
return "";
}
/**
 * Same as _autosizetext2, except that single-line text may use the full width.
 */
public static String  _autosizetext3(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l,String _t) throws Exception{
String[] _s = null;
anywheresoftware.b4a.objects.collections.List _s2 = null;
anywheresoftware.b4a.objects.collections.List _s3 = null;
int _ts = 0;
int _i = 0;
_l.setText(_t);
if (_l.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF)) { 
_s2 = new anywheresoftware.b4a.objects.collections.List();
_s2.Initialize();
_s = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_t);
_s2.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(_s)));
_s3 = new anywheresoftware.b4a.objects.collections.List();
_s3.Initialize();
{
final int step11 = 1;
final int limit11 = (int) (_s2.getSize()-1);
_i = (int) (0) ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))  ) {
_s3.Add((Object)(BA.ObjectToString(_s2.Get(_i)).length()));
 }
}
_s3.Sort(anywheresoftware.b4a.keywords.Common.False);
_ts = (int) ((_l.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))/(double)BA.ObjectToNumber(_s3.Get((int) (0))));
if (_ts*_s3.getSize()<=_l.getHeight()) { 
_l.setTextSize(_ts);
 }
 }else {
// Example: width 500 and a 10-character text give 50.
_ts = (int) ((_l.getWidth())/(double)_t.length());
if (_ts<=_l.getHeight()) { 
_l.setTextSize(_ts);
 }
 }
return "";
}
/**
 * Button counterpart of _autosizetext with coarser steps: the upper bound grows by 30, bisection
 * stops once the bound range is at most 4, and the applied size is the final midpoint minus 2.
 */
public static String  _autosizetextbutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b,String _t) throws Exception{
float _fmin = 0f;
float _fmax = 0f;
String _fmid = "";
boolean _multi = false;
_b.setText(_t);
_fmin = (float) (1);
_fmax = (float) (2);
_multi = _b.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF);
// grow the upper bound until the text no longer fits
while (anywheresoftware.b4a.keywords.Common.Not(_checksizebutton(_ba,_b,_fmax,_multi))) {
_fmin = _fmax;
_fmax = (float) (_fmax+30);
 }
// bisect between the bounds
_fmid = BA.NumberToString((_fmax+_fmin)/(double)2);
while (Double.parseDouble(_fmid)-_fmin>2 || _fmax-Double.parseDouble(_fmid)>2) {
if (_checksizebutton(_ba,_b,(float)(Double.parseDouble(_fmid)),_multi)) { 
_fmax = (float)(Double.parseDouble(_fmid));}
else {
_fmin = (float)(Double.parseDouble(_fmid));
}
_fmid = BA.NumberToString((_fmax+_fmin)/(double)2);
 }
_b.setTextSize((float) (Double.parseDouble(_fmid)-2));
_b.Invalidate();
return "";
}
/**
 * Auto-sizes the button, then lowers the size to _max if the search chose more; a smaller result
 * is kept.
 */
public static String  _autosizetextbuttonwithmax(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b,String _t,int _max) throws Exception{
_autosizetextbutton(_ba,_b,_t);
if (_b.getTextSize()>_max) { 
_b.setTextSize((float) (_max));
 }
return "";
}
public static String  _autosizetextwithmax(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l,String _t,int _max) throws Exception{
_autosizetext(_ba,_l,_t);
if (_l.getTextSize()>_max) { 
_l.setTextSize((float) (_max));
 }
return "";
}
/**
 * Uses the width-ratio estimate of _autosizetext3 instead of the height search, then applies the
 * same cap.
 */
public static String  _autosizetextwithmax2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l,String _t,int _max) throws Exception{
_autosizetext3(_ba,_l,_t);
if (_l.getTextSize()>_max) { 
_l.setTextSize((float) (_max));
 }
return "";
}
/**
 * Returns true when the label's text at size _f is taller than the label, meaning that size
 * overflows, and leaves the label at size _f. Only the multi-line branch catches a measuring
 * failure; in the other branch an exception reaches the caller.
 */
public static boolean  _checksize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l,float _f,boolean _ml) throws Exception{
anywheresoftware.b4a.objects.StringUtils _u = null;
// stays true when measuring fails, so the caller stops growing the size
boolean _r = true;
_l.setTextSize(_f);
_u = new anywheresoftware.b4a.objects.StringUtils();
if (_ml==anywheresoftware.b4a.keywords.Common.True) { 
try {
_r = _u.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),_l.getText())>_l.getHeight();
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
 }
 }else {
_r = _u.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),_l.getText())>_l.getHeight();
 }
return _r;
}
/**
 * Same test for a button, but with no catch, so any measuring exception propagates to the caller.
 */
public static boolean  _checksizebutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _b,float _f,boolean _ml) throws Exception{
anywheresoftware.b4a.objects.StringUtils _u = null;
boolean _r = false;
_b.setTextSize(_f);
_u = new anywheresoftware.b4a.objects.StringUtils();
if (_ml==anywheresoftware.b4a.keywords.Common.True) { 
_r = _u.MeasureMultilineTextHeight((android.widget.TextView)(_b.getObject()),_b.getText())>_b.getHeight();
 }else {
_r = _u.MeasureMultilineTextHeight((android.widget.TextView)(_b.getObject()),_b.getText())>_b.getHeight();
 }
return _r;
}
/**
 * Resizes every TextView-based view nested anywhere in the panel, capped at its current size. A
 * view whose tag equals the integer 2 gets the width-ratio estimate; every other view gets the
 * height search.
 */
public static String  _fitalltext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group2 = _p.GetAllViewsRecursive();
groupLen2 = group2.getSize();
for (index2 = 0; index2 < groupLen2; index2++) {
// One wrapper is reused for each view; only text views get a fresh LabelWrapper.
_c.setObject((android.view.View)(group2.Get(index2)));
try {
if (_c.getObjectOrNull() instanceof android.widget.TextView) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_c.getObject()));
// If getTag returns null, this call throws; the catch records it and the loop moves on, leaving
// that view unsized.
if ((_l.getTag()).equals((Object)(2))) { 
_autosizetextwithmax2(_ba,_l,_l.getText(),(int) (_l.getTextSize()));
}
else {
_autosizetextwithmax(_ba,_l,_l.getText(),(int) (_l.getTextSize()));
}
}
}
catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
}
}
return "";
}
/**
 * Like _fitalltext, but applies the width-ratio estimate to every text view regardless of tag.
 */
public static String  _fitalltextsingleline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group2 = _p.GetAllViewsRecursive();
groupLen2 = group2.getSize();
for (index2 = 0; index2 < groupLen2; index2++) {
_c.setObject((android.view.View)(group2.Get(index2)));
try {
if (_c.getObjectOrNull() instanceof android.widget.TextView) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_c.getObject()));
_autosizetextwithmax2(_ba,_l,_l.getText(),(int) (_l.getTextSize()));
}
}
catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
}
}
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
