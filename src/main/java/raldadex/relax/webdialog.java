/*
 * Builds an overlay dialog on an activity: a translucent outer panel with an inner panel that
 * holds a title label, a web view, an optional "Show Again" check box and a button. All per-dialog
 * state lives in a _wvdialog record that the caller passes to each static method. _show builds
 * fresh views and does nothing while the dialog is already visible. _button_click sets the shared
 * _okclicked flag, hides the dialog and, for the "Rate" tag, opens app rating. In modal mode _show
 * pumps events until that flag is set.
 */
package raldadex.relax;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

public class webdialog {
private static webdialog mostCurrent = new webdialog();

public Common __c = null;
public main _main = null;
public mediaservice _mediaservice = null;
public timerservice _timerservice = null;
public statemanager _statemanager = null;
/**
 * Shared by all dialogs: _show clears it, _button_click sets it, and the modal loop waits on it.
 */
public static boolean _okclicked = false;
public misc _misc = null;
public starter _starter = null;
public labelsextra _labelsextra = null;

/**
 * Always throws, because this module has no instance object.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static class _wvdialog{
public boolean IsInitialized;
public WebViewWrapper WebView1;
public ButtonWrapper OKBtn;
public ButtonWrapper RateBtn;
public CompoundButtonWrapper.CheckBoxWrapper ShowAgainCheck;
public LabelWrapper TitleLabel;
public PanelWrapper BackPnl;
public PanelWrapper FrontPnl;
/**
 * Filled from the check box by _hide, so the caller reads it after the dialog closes.
 */
public boolean ShowAgainResult;
public boolean Modal;
public boolean Visible;
public IntentWrapper rateIntent;
public void Initialize() {
IsInitialized = true;
WebView1 = new WebViewWrapper();
OKBtn = new ButtonWrapper();
RateBtn = new ButtonWrapper();
ShowAgainCheck = new CompoundButtonWrapper.CheckBoxWrapper();
TitleLabel = new LabelWrapper();
BackPnl = new PanelWrapper();
FrontPnl = new PanelWrapper();
ShowAgainResult = false;
Modal = false;
Visible = false;
rateIntent = new IntentWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _button_click(BA _ba,webdialog._wvdialog _dialog,String _tag) throws Exception{
_okclicked = Common.True;
_hide(_ba,_dialog);
// The "Positive" tag only closes the dialog; only "Rate" also opens rating.
if ((_tag).equals("Rate")) { 
misc._rateapp(_ba);
 };
return "";
}
public static String  _hide(BA _ba,webdialog._wvdialog _dialog) throws Exception{
// The check box is read before its views are removed.
_dialog.ShowAgainResult = _dialog.ShowAgainCheck.getChecked();
// The other views are all children of BackPnl, so removing it removes the whole dialog.
_dialog.BackPnl.RemoveView();
_dialog.Visible = Common.False;
return "";
}
public static String  _process_globals() throws Exception{
_okclicked = false;
return "";
}
public static String  _show(BA _ba,webdialog._wvdialog _dialog,ActivityWrapper _a,String _content,String _title,boolean _chkvalue,String _button,boolean _modal,boolean _asweb,boolean _showchkbox) throws Exception{
if (_dialog.Visible==Common.True) { 
return "";};
// Initialize replaces every view wrapper, so each show builds new views.
_dialog.Initialize();
_dialog.Modal = _modal;
_dialog.BackPnl.Initialize(_ba,"");
_dialog.BackPnl.setColor(Common.Colors.ARGB(135,0,0,0));
_dialog.FrontPnl.Initialize(_ba,"");
_dialog.FrontPnl.setColor(Common.Colors.ARGB(200,240,248,255));
_dialog.TitleLabel.Initialize(_ba,"");
_dialog.TitleLabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
_dialog.TitleLabel.setTextColor(Common.Colors.Blue);
_dialog.TitleLabel.setGravity(Common.Gravity.CENTER_HORIZONTAL);
_dialog.OKBtn.Initialize(_ba,"wvOKBtn");
_dialog.OKBtn.setText(_button);
_dialog.OKBtn.setTag("Positive");
// Both buttons share the "wvOKBtn" event prefix, and their tags tell them apart.
_dialog.RateBtn.Initialize(_ba,"wvOKBtn");
_dialog.RateBtn.setText("Rate");
_dialog.RateBtn.setTag("Rate");
_dialog.ShowAgainCheck.Initialize(_ba,"");
_dialog.ShowAgainCheck.setText("Show Again");
_dialog.ShowAgainCheck.setChecked(_chkvalue);
_dialog.ShowAgainCheck.setTextColor(Common.Colors.Black);
_dialog.WebView1.Initialize(_ba,"");
// Example: with a 360x640 area at scale 1, BackPnl is 330x560 at (15,15) and FrontPnl is 320x550.
// The web view is 300x415 at y 45, the check box sits at y 460, and the button is 140x40 at
// (165,500).
_a.AddView(_dialog.BackPnl.getObject(),Common.DipToCurrent(15),Common.DipToCurrent(15),Common.PerXToCurrent(100f,_ba)-Common.DipToCurrent(30),Common.PerYToCurrent(100f,_ba)-Common.DipToCurrent(80));
// Children are sized from their parent's current width and height, so each parent must be added
// before its children.
_dialog.BackPnl.AddView(_dialog.FrontPnl.getObject(),Common.DipToCurrent(5),Common.DipToCurrent(5),_dialog.BackPnl.getWidth()-Common.DipToCurrent(10),_dialog.BackPnl.getHeight()-Common.DipToCurrent(10));
_dialog.FrontPnl.AddView(_dialog.TitleLabel.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(10),_dialog.FrontPnl.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(30));
_dialog.FrontPnl.AddView(_dialog.WebView1.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(45),_dialog.FrontPnl.getWidth()-Common.DipToCurrent(20),_dialog.FrontPnl.getHeight()-Common.DipToCurrent(135));
if (_showchkbox==Common.True) { 
_dialog.FrontPnl.AddView(_dialog.ShowAgainCheck.getObject(),Common.DipToCurrent(10),_dialog.FrontPnl.getHeight()-Common.DipToCurrent(90),_dialog.FrontPnl.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(30));
 }else {
// Without the check box the web view takes its space
_dialog.WebView1.setHeight(_dialog.FrontPnl.getHeight()-Common.DipToCurrent(105));
 };
_dialog.FrontPnl.AddView(_dialog.OKBtn.getObject(),(int) (_dialog.FrontPnl.getWidth()/(double)2+Common.DipToCurrent(5)),_dialog.FrontPnl.getHeight()-Common.DipToCurrent(50),(int) (_dialog.FrontPnl.getWidth()-Common.DipToCurrent(20)-_dialog.FrontPnl.getWidth()/(double)2),Common.DipToCurrent(40));
// When _asweb is false, the content is loaded as a URL; when it is true, it is loaded as HTML
// markup.
if (_asweb==Common.False) { 
_dialog.WebView1.LoadUrl(_content);
 }else {
_dialog.WebView1.LoadHtml(_content);
 };
labelsextra._autosizetext(_ba,_dialog.TitleLabel,_title);
_dialog.Visible = Common.True;
// Cleared after the dialog is built, so an earlier click cannot end the modal wait.
_okclicked = Common.False;
if (_modal==Common.True) { 
// Keep processing events until a dialog button is clicked
while (Common.Not(_okclicked)) {
// DoEvents lets the button's click event run; without it the loop would never see _okclicked
// change.
Common.DoEvents();
 }
;
// A non-modal call skips this block and returns at once, leaving the dialog on screen.
_dialog.ShowAgainResult = _dialog.ShowAgainCheck.getChecked();
_hide(_ba,_dialog);
 };
return "";
}
}
