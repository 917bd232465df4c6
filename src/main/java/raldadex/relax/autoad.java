/*
 * Places ad banners along the bottom of a parent activity and walks through ordered network lists
 * in main (bigads, smallads) until an ad loads. show_ad chooses the layout from screen size: two
 * or one 300x250 ad with Hide and pro buttons, or a 50-dip banner. It builds a fresh holder panel
 * and leaves it hidden until a receive or loaded event shows it. Each failure event advances a
 * position counter and reloads, and the chain stops once the counter reaches the end of its list.
 * _initialize must run before show_ad, and _initialize2 is optional and must come after it.
 */
package raldadex.relax;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import flm.b4a.animationplus.AnimationPlusWrapper;

public class autoad extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table built from the first instance's class is shared by every
     * later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so a repeated call only re-runs the
        // class globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.relax.autoad");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called through reflection, otherwise through the event
        // system; either way every field is reset to a new wrapper.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.relax.autoad.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _googlebig_1 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _googlebig_2 = null;
public mobi.raldadex.amazonad.AmazonAd _amazonbig_1 = null;
public mobi.raldadex.amazonad.AmazonAd _amazonbig_2 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _googlesmall = null;
public mobi.raldadex.amazonad.AmazonAd _amazonsmall = null;
public anywheresoftware.b4a.objects.ActivityWrapper _parentactivity = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlholder = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lblhide = null;
public anywheresoftware.b4a.objects.ButtonWrapper _lblpro = null;
public anywheresoftware.b4a.objects.collections.List _lstresize = null;
public String _admobidval = "";
public String _azappid = "";
public int _viewtop = 0;
public String _inittype = "";
public boolean _allowingbig = false;
public int _height = 0;
public int _spacer = 0;
public boolean _showpro = false;
public boolean _testmode = false;
public anywheresoftware.b4a.objects.Timer _amazonbigtimer1 = null;
public anywheresoftware.b4a.objects.Timer _amazonbigtimer2 = null;
public anywheresoftware.b4a.objects.Timer _amazonsmalltimer = null;
public anywheresoftware.b4a.objects.Timer _azadtimeout = null;
/**
 * Index into main._bigads for the first big slot; each failure of that slot adds one.
 */
public int _bigadpos = 0;
public int _bigadpos2 = 0;
/**
 * Index into main._smallads, shared by the AdMob and AmazonAd small banners, so a failure in
 * either moves on to the next entry.
 */
public int _smalladpos = 0;
public raldadex.relax.main _main = null;
public raldadex.relax.mediaservice _mediaservice = null;
public raldadex.relax.timerservice _timerservice = null;
public raldadex.relax.statemanager _statemanager = null;
public raldadex.relax.webdialog _webdialog = null;
public raldadex.relax.misc _misc = null;
public raldadex.relax.starter _starter = null;
public raldadex.relax.labelsextra _labelsextra = null;
/**
 * Both buttons go in the top 50-dip row of the holder, above the big ads that start at y = 50 dip.
 */
public String  _add_labels() throws Exception{
_lblhide.Initialize(ba,"hide");
_lblhide.setText("Hide Ad");
_lblhide.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblhide.setColor(__c.Colors.ARGB((int) (210),(int) (255),(int) (255),(int) (255)));
_lblhide.setTextColor(__c.Colors.Black);
// The Hide button is right-aligned: on a 400-dip-wide screen its left edge is 400 - 90 = 310 dip.
_pnlholder.AddView((android.view.View)(_lblhide.getObject()),__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (90)),(int) (0),__c.DipToCurrent((int) (90)),__c.DipToCurrent((int) (50)));
if (_showpro) { 
_lblpro.Initialize(ba,"pro");
_lblpro.setText("Go Ad Free");
_lblpro.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblpro.setColor(__c.Colors.ARGB((int) (210),(int) (255),(int) (255),(int) (255)));
_lblpro.setTextColor(__c.Colors.Black);
_pnlholder.AddView((android.view.View)(_lblpro.getObject()),(int) (0),(int) (0),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (50)));
 };
return "";
}
/**
 * Reads _pnlholder.getTop(), so the panel must already be added to the activity, or the button is
 * placed against a top of zero.
 */
public String  _add_pro_label_small() throws Exception{
_lblpro.Initialize(ba,"pro");
// Stays hidden until a small ad loads and big banners are allowed.
_lblpro.setVisible(__c.False);
_lblpro.setText("Go Ad Free");
_lblpro.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblpro.setColor(__c.Colors.ARGB((int) (210),(int) (255),(int) (255),(int) (255)));
_lblpro.setTextColor(__c.Colors.Black);
_parentactivity.AddView((android.view.View)(_lblpro.getObject()),(int) (0),(int) (_pnlholder.getTop()-__c.DipToCurrent((int) (50))),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (50)));
return "";
}
/**
 * Stops the refresh timer so a dead AmazonAd view is not reloaded, then tries the next small-ad
 * entry.
 */
public String  _amazonsmall_adfailedtoload(String _errorcode) throws Exception{
_amazonsmalltimer.setEnabled(__c.False);
_smalladpos = (int) (_smalladpos+1);
_loadsmallad(_pnlholder);
return "";
}
public String  _amazonsmall_adloaded() throws Exception{
// Cancels the timeout, then starts a 45 × 1000 = 45000 ms refresh timer that reloads the same
// AmazonAd view on each tick.
_azadtimeout.setEnabled(__c.False);
_amazonsmalltimer.Initialize(ba,"amazonsmalltimer",(long) (45*1000));
_amazonsmalltimer.setEnabled(__c.True);
_pnlholder.setVisible(__c.True);
if (_allowingbig) { 
_lblpro.setVisible(__c.True);
 };
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _amazonsmalltimer_tick() throws Exception{
try {
_amazonsmall.LoadAd();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
// If a reload throws, refreshing stops instead of failing again every 45 seconds.
_amazonsmalltimer.setEnabled(__c.False);
 };
return "";
}
public String  _azadtimeout_tick() throws Exception{
// On timeout the AmazonAd view is destroyed and both its timers stopped before the next small-ad
// entry is tried, so the stale view cannot fire later events.
_amazonsmall.Destroy();
_amazonsmalltimer.setEnabled(__c.False);
_azadtimeout.setEnabled(__c.False);
_smalladpos = (int) (_smalladpos+1);
_loadsmallad(_pnlholder);
return "";
}
public String  _brinttofront() throws Exception{
if (_pnlholder.IsInitialized()==__c.True) { 
_pnlholder.BringToFront();
 };
return "";
}
public String  _class_globals() throws Exception{
_googlebig_1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_googlebig_2 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_amazonbig_1 = new mobi.raldadex.amazonad.AmazonAd();
_amazonbig_2 = new mobi.raldadex.amazonad.AmazonAd();
_googlesmall = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_amazonsmall = new mobi.raldadex.amazonad.AmazonAd();
_parentactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
_lblhide = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblpro = new anywheresoftware.b4a.objects.ButtonWrapper();
_lstresize = new anywheresoftware.b4a.objects.collections.List();
_admobidval = "";
_azappid = "";
_viewtop = 0;
_inittype = "";
_allowingbig = false;
_height = 0;
_spacer = 0;
_showpro = false;
_testmode = __c.False;
_amazonbigtimer1 = new anywheresoftware.b4a.objects.Timer();
_amazonbigtimer2 = new anywheresoftware.b4a.objects.Timer();
_amazonsmalltimer = new anywheresoftware.b4a.objects.Timer();
_azadtimeout = new anywheresoftware.b4a.objects.Timer();
_bigadpos = 0;
_bigadpos2 = 0;
_smalladpos = 0;
return "";
}
/**
 * In Adjustable mode this keeps the listed views from being covered. Example: panel top 500, view
 * top 100, so the view height becomes 400. A view whose top is below the panel gets a negative
 * height.
 */
public String  _fit_views() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
// stretch each registered view down to the top of the ad panel
{
final int step1 = 1;
final int limit1 = (int) (_lstresize.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
// DoEvents before and after each view lets pending layout and drawing run between resizes.
__c.DoEvents();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The list holds raw View objects, so each one is wrapped again to reach its size properties.
_v.setObject((android.view.View)(_lstresize.Get(_i)));
if (_v.getHeight()!=_pnlholder.getTop()-_v.getTop()) { 
_v.setHeight((int) (_pnlholder.getTop()-_v.getTop()));
 };
_v.Invalidate();
__c.DoEvents();
 }
};
return "";
}
public String  _googlebig_1_failedtoreceivead(String _errorcode) throws Exception{
_bigadpos = (int) (_bigadpos+1);
// The retry reuses the failed view's left edge, so the replacement ad keeps the same slot.
_loadbigad(_googlebig_1.getLeft(),_pnlholder);
return "";
}
public String  _googlebig_1_receivead() throws Exception{
_amazonbigtimer1.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _googlebig_2_failedtoreceivead(String _errorcode) throws Exception{
_bigadpos2 = (int) (_bigadpos2+1);
_loadbigad_2(_googlebig_2.getLeft(),_pnlholder);
return "";
}
public String  _googlebig_2_receivead() throws Exception{
_amazonbigtimer2.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
public String  _googlesmall_failedtoreceivead(String _errorcode) throws Exception{
_smalladpos = (int) (_smalladpos+1);
_loadsmallad(_pnlholder);
return "";
}
public String  _googlesmall_receivead() throws Exception{
_amazonsmalltimer.setEnabled(__c.False);
_pnlholder.setVisible(__c.True);
if (_allowingbig) { 
_lblpro.setVisible(__c.True);
 };
if ((_inittype).equals("Adjustable")) { 
_fit_views();
 };
return "";
}
/**
 * Runs when the slide-down animation ends, or directly if it could not start. It swaps the big-ad
 * layout for a 50-dip small banner pinned to the bottom.
 */
public String  _hide_animationend() throws Exception{
_pnlholder.RemoveView();
// A new panel is needed because the old one was moved off screen by the animation, which persists
// after it ends.
_pnlholder.Initialize(ba,"");
if (_lblhide.IsInitialized()) { 
_lblhide.RemoveView();
 };
_remove_adviews();
// The small ad is attached to the new panel before the panel is added to the activity.
_loadsmallad(_pnlholder);
_parentactivity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (50)));
// Called after the panel is added, since the button's position is taken from the panel's top.
_add_pro_label_small();
return "";
}
public String  _hide_click() throws Exception{
AnimationPlusWrapper _t1 = null;
_t1 = new AnimationPlusWrapper();
// Slides the holder 350 dip downward over 1000 ms. The event name "hide" routes the end of the
// animation to _hide_animationend.
_t1.InitializeTranslate(ba,"hide",(float) (0),(float) (0),(float) (0),(float) (__c.DipToCurrent((int) (350))));
_t1.setPersistAfter(__c.True);
_t1.setDuration((long) (1000));
try {
_t1.Start((android.view.View)(_pnlholder.getObject()));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_hide_animationend();
 };
return "";
}
/**
 * Stores the parent activity, the AdMob unit id and the flags, and sets the Static mode, so it
 * overwrites any earlier _initialize2 call.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _admobid,String _amazonad,boolean _showbigbanners,boolean _showprolabel) throws Exception{
innerInitialize(_ba);
_showpro = _showprolabel;
_parentactivity = _activity;
_allowingbig = _showbigbanners;
_admobidval = _admobid;
_azappid = _amazonad;
_inittype = "Static";
return "";
}
/**
 * Switches to Adjustable mode, in which every successful receive calls _fit_views on the given
 * list.
 */
public String  _initialize2(anywheresoftware.b4a.objects.collections.List _lst,int _vtop) throws Exception{
_inittype = "Adjustable";
_lstresize = _lst;
_viewtop = _vtop;
return "";
}
public String  _loadbigad(int _lft,anywheresoftware.b4a.objects.PanelWrapper _panelholder) throws Exception{
// Once the position reaches the list size nothing loads, which ends the fallback chain for this
// slot.
if (_bigadpos<_main._bigads.getSize()) { 
// switchObjectToInt gives the index of the trimmed entry among the listed strings: "Mediation" is
// 0 and "Google" is 1. Any other value matches no case, so nothing loads and the position does not
// advance.
switch (BA.switchObjectToInt(BA.ObjectToString(_main._bigads.Get(_bigadpos)).trim(),"Mediation","Google")) {
case 0: {
// The old view is detached first so that re-initializing it cannot leave a second copy in the
// panel.
if (_googlebig_1.IsInitialized()) { 
_googlebig_1.RemoveView();
 };
_googlebig_1.Initialize2(ba,"GoogleBig_1",_main._admobid320x250,_googlebig_1.SIZE_IAB_MRECT);
// Each big ad is 300x250 dip, placed 50 dip down below the button row.
_panelholder.AddView((android.view.View)(_googlebig_1.getObject()),_lft,__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (300)),__c.DipToCurrent((int) (250)));
_googlebig_1.LoadAd();
 break; }
case 1: {
if (_googlebig_1.IsInitialized()) { 
_googlebig_1.RemoveView();
 };
// The "Google" entry uses the unit id passed to _initialize; the "Mediation" entry uses main's
// 320x250 id.
_googlebig_1.Initialize2(ba,"GoogleBig_1",_admobidval,_googlebig_1.SIZE_IAB_MRECT);
_panelholder.AddView((android.view.View)(_googlebig_1.getObject()),_lft,__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (300)),__c.DipToCurrent((int) (250)));
_googlebig_1.LoadAd();
 break; }
}
;
 };
return "";
}
public String  _loadbigad_2(int _lft,anywheresoftware.b4a.objects.PanelWrapper _panelholder) throws Exception{
// Same fallback logic as _loadbigad, using its own counter so the two slots fail over
// independently.
if (_bigadpos2<_main._bigads.getSize()) { 
switch (BA.switchObjectToInt(BA.ObjectToString(_main._bigads.Get(_bigadpos2)).trim(),"Mediation","Google")) {
case 0: {
if (_googlebig_2.IsInitialized()) { 
_googlebig_2.RemoveView();
 };
_googlebig_2.Initialize2(ba,"GoogleBig_2",_main._admobid320x250,_googlebig_2.SIZE_IAB_MRECT);
_panelholder.AddView((android.view.View)(_googlebig_2.getObject()),_lft,__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (300)),__c.DipToCurrent((int) (250)));
_googlebig_2.LoadAd();
 break; }
case 1: {
if (_googlebig_2.IsInitialized()) { 
_googlebig_2.RemoveView();
 };
_googlebig_2.Initialize2(ba,"GoogleBig_2",_admobidval,_googlebig_2.SIZE_IAB_MRECT);
_panelholder.AddView((android.view.View)(_googlebig_2.getObject()),_lft,__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (300)),__c.DipToCurrent((int) (250)));
_googlebig_2.LoadAd();
 break; }
}
;
 };
return "";
}
public String  _loadsmallad(anywheresoftware.b4a.objects.PanelWrapper _panelholder) throws Exception{
// smalladpos selects the next network from main.smallads; failures advance it
if (_smalladpos<_main._smallads.getSize()) { 
// All ad views, including the big ones, are detached first, so a retry never leaves a stale banner
// behind.
_remove_adviews();
// Index 0 is "Mediation", 1 is "Amazon" and 2 is "Google"; any other entry loads nothing.
switch (BA.switchObjectToInt(BA.ObjectToString(_main._smallads.Get(_smalladpos)).trim(),"Mediation","Amazon","Google")) {
case 0: {
try {
if (_googlesmall.IsInitialized()) { 
_googlesmall.RemoveView();
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);};
_googlesmall.Initialize2(ba,"googlesmall",_main._admobid320x50,_googlesmall.SIZE_BANNER);
// The 320-dip banner is centered: on a 360-dip-wide screen its left edge is 180 - 160 = 20 dip.
_panelholder.AddView((android.view.View)(_googlesmall.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)/2.0-__c.DipToCurrent((int) (160))),(int) (0),__c.DipToCurrent((int) (320)),__c.DipToCurrent((int) (50)));
_googlesmall.LoadAd();
 break; }
case 1: {
try {
if (_amazonsmall.IsInitialized()) { 
_amazonsmall.RemoveView();
 };
 } 
       catch (Exception e20) {
			ba.setLastException(e20);};
// The AmazonAd view is re-initialized with the literal key string given here, not with _azappid.
_amazonsmall.Initialize(ba,"amazonsmall","AMAZON_APP_KEY");
_panelholder.AddView((android.view.View)(_amazonsmall.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (50)));
_amazonsmall.LoadAd();
 break; }
case 2: {
try {
if (_googlesmall.IsInitialized()) { 
_googlesmall.RemoveView();
 };
 } 
       catch (Exception e29) {
			ba.setLastException(e29);};
_googlesmall.Initialize(ba,"googlesmall",_admobidval);
_panelholder.AddView((android.view.View)(_googlesmall.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)/2.0-__c.DipToCurrent((int) (160))),(int) (0),__c.DipToCurrent((int) (320)),__c.DipToCurrent((int) (50)));
_googlesmall.LoadAd();
 break; }
}
;
 };
return "";
}
public String  _pro_click() throws Exception{
try {
_misc._proapp(ba);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
 };
return "";
}
/**
 * Each view is detached only if initialized. One try block covers all six, so an exception skips
 * the rest and is only recorded.
 */
public String  _remove_adviews() throws Exception{
try {
if (_googlebig_1.IsInitialized()) { 
_googlebig_1.RemoveView();
 };
if (_googlebig_2.IsInitialized()) { 
_googlebig_2.RemoveView();
 };
if (_amazonbig_1.IsInitialized()) { 
_amazonbig_1.RemoveView();
 };
if (_amazonbig_2.IsInitialized()) { 
_amazonbig_2.RemoveView();
 };
if (_amazonsmall.IsInitialized()) { 
_amazonsmall.RemoveView();
 };
if (_googlesmall.IsInitialized()) { 
_googlesmall.RemoveView();
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
 };
return "";
}
/**
 * Detaches the panel and both buttons without clearing the ad views or stopping any timers.
 */
public String  _remove_view() throws Exception{
try {
if (_pnlholder.IsInitialized()) { 
_pnlholder.RemoveView();
 };
if (_lblhide.IsInitialized()) { 
_lblhide.RemoveView();
 };
if (_lblpro.IsInitialized()) { 
_lblpro.RemoveView();
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
 };
return "";
}
public String  _show_ad() throws Exception{
// Any earlier layout is torn down first, so show_ad can be called again without stacking panels.
if (_pnlholder.IsInitialized()) { 
_pnlholder.RemoveView();
 };
if (_lblhide.IsInitialized()) { 
_lblhide.RemoveView();
 };
if (_lblpro.IsInitialized()) { 
_lblpro.RemoveView();
 };
_pnlholder.Initialize(ba,"");
_pnlholder.setColor(__c.Colors.Transparent);
// The stored setting is text, so it is parsed as a double and then truncated to int, with "0" used
// when it is absent.
int _loadcount = (int)(Double.parseDouble(_statemanager._getsetting2(ba,"loadcount",BA.NumberToString(0))));
// tall and wide screens show two big ads side by side
if (__c.PerYToCurrent((float) (100),ba)>=__c.DipToCurrent((int) (560))) {
if (__c.PerXToCurrent((float) (100),ba)>=__c.DipToCurrent((int) (600)) && _allowingbig) { 
_add_labels();
// Splits the width left over after two 300-dip ads into three equal gaps. On a 720-dip screen the
// spacer is (720 - 600) / 3 = 40, so the ads sit at x = 40 and x = 40 × 2 + 300 = 380.
_spacer = (int) ((__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (600)))/3.0);
_loadbigad(_spacer,_pnlholder);
_loadbigad_2((int) (_spacer*2+__c.DipToCurrent((int) (300))),_pnlholder);
// The 300-dip panel holds the 50-dip button row plus the 250-dip ad.
_parentactivity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (300))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (300)));
 };
 };
// tall but narrow screens show one centered big ad
if (__c.PerYToCurrent((float) (100),ba)>=__c.DipToCurrent((int) (560))) {
if (__c.PerXToCurrent((float) (100),ba)<__c.DipToCurrent((int) (600)) && _allowingbig) { 
_add_labels();
// A single ad is centered: on a 400-dip-wide screen it sits at x = 200 - 150 = 50.
_loadbigad((int) (__c.PerXToCurrent((float) (100),ba)/2.0-__c.DipToCurrent((int) (150))),_pnlholder);
_parentactivity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (300))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (300)));
 };
 };
// Short screens fall back to a small banner even when big ads are allowed, and they get the pro
// button above it.
if (__c.PerYToCurrent((float) (100),ba)<__c.DipToCurrent((int) (560)) && _allowingbig) { 
_loadsmallad(_pnlholder);
_parentactivity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (60)));
_add_pro_label_small();
 };
// With big ads disabled the small banner is shown with no Hide or pro button.
if (__c.Not(_allowingbig)) { 
_loadsmallad(_pnlholder);
_parentactivity.AddView((android.view.View)(_pnlholder.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (60)));
 };
_loadcount = (int) (_loadcount+1);
_statemanager._setsetting(ba,"loadcount",BA.NumberToString(_loadcount));
_statemanager._savesettings(ba);
// The panel stays hidden until one of the receive or loaded handlers makes it visible, so an empty
// panel is never shown.
_pnlholder.setVisible(__c.False);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender but resolves no sub by name; SubNotFound is returned for every call.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
