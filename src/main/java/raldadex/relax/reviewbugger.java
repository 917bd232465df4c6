/*
 * Counts app launches in persisted settings. Once the count passes a threshold, it asks the user
 * to rate the app, at most once per calendar day and on a limited number of days. Whether or not
 * it asked, it then signals main through an rb_finished sub. Settings are read and written through
 * statemanager under the keys playcount, rateshown, rated, love and rateaskcount, and reset puts
 * each back to the default that initialize reads. initialize must run first because it builds the
 * BA context the other calls use, and the rating itself is handed to misc._rateapp.
 */
package raldadex.relax;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class reviewbugger extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * Sub-name lookup table shared by all instances; it is filled from the class on first use and
     * reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call for an instance, so calling initialize again
        // keeps the same context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.relax.reviewbugger");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
    
        }
        // Either path runs _class_globals, which zeroes playcount and rateshown before initialize
        // reads them back from settings.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.relax.reviewbugger.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public int _playcount = 0;
public String _rateshown = "";
public raldadex.relax.main _main = null;
public raldadex.relax.mediaservice _mediaservice = null;
public raldadex.relax.timerservice _timerservice = null;
public raldadex.relax.statemanager _statemanager = null;
public raldadex.relax.webdialog _webdialog = null;
public raldadex.relax.misc _misc = null;
public raldadex.relax.starter _starter = null;
public raldadex.relax.labelsextra _labelsextra = null;

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched by name here; the sender is stored and every name reports SubNotFound.
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_playcount = 0;
_rateshown = "";
return "";
}
public String  _initialize(BA _ba,String _appname,int _mindays,int _maxdays) throws Exception{
innerInitialize(_ba);
int _response = 0;
// Stored counts are strings, so they are parsed as doubles and truncated to int; a missing key
// defaults to 0.
_playcount = (int)(Double.parseDouble(statemanager._getsetting2(getActivityBA(),"playcount",BA.NumberToString(0))));
_rateshown = statemanager._getsetting2(getActivityBA(),"rateshown","0");
_playcount = (int)(_playcount+1);
// The count is written back before any dialog, so each call to initialize counts one launch; with
// mindays 3, the fourth call gives playcount 4 > 3 and qualifies.
statemanager._setsetting(getActivityBA(),"playcount",BA.NumberToString(_playcount));
__c.Log("playcount "+BA.NumberToString(_playcount));
__c.Log("rated "+statemanager._getsetting2(getActivityBA(),"rated","no"));
__c.Log("rateshown "+_rateshown);
// ask at most once a day, only while not yet rated and after enough plays
if ((__c.DateTime.Date(__c.DateTime.getNow())).equals(_rateshown) == false && (statemanager._getsetting2(getActivityBA(),"rated","no")).equals("no") && _playcount>_mindays) {
 // rateaskcount counts the days the prompt was shown, so with maxdays 3 it appears on at most
 // three different days.
 if ((Double.parseDouble(statemanager._getsetting2(getActivityBA(),"rateaskcount",BA.NumberToString(0)))<_maxdays)) { 
statemanager._setsetting(getActivityBA(),"rateaskcount",BA.NumberToString((int)(Double.parseDouble(statemanager._getsetting2(getActivityBA(),"rateaskcount",BA.NumberToString(0))))+1));
statemanager._setsetting(getActivityBA(),"rateshown",__c.DateTime.Date(__c.DateTime.getNow()));
_rateshown = __c.DateTime.Date(__c.DateTime.getNow());
statemanager._savesettings(getActivityBA());
// the "enjoyed" question is only asked until it has been answered once
if ((statemanager._getsetting2(getActivityBA(),"love","")).equals("")) { 
_response = 0;
_response = __c.Msgbox2("Have you enjoyed your experience with "+_appname+" so far?","Feedback","Yes","","No",(Bitmap)(__c.Null),getActivityBA());
 }else {
// Once the user has said they enjoy the app, later prompts skip straight to the rating question.
_response = __c.DialogResponse.POSITIVE;
 };
if (_response==__c.DialogResponse.POSITIVE) { 
_response = __c.Msgbox2("We hope you can take a moment to support the development of "+_appname+" by providing a rating in the store. Would you like to rate "+_appname+" now?",_appname+" Rating","Rate","Don't Ask Again","Later",(Bitmap)(__c.Null),getActivityBA());
statemanager._setsetting(getActivityBA(),"love","yes");
statemanager._savesettings(getActivityBA());
 }else if(_response==__c.DialogResponse.NEGATIVE) { 
statemanager._setsetting(getActivityBA(),"rated","declined");
statemanager._savesettings(getActivityBA());
__c.Msgbox("Thank you","Thank you for your feedback.",getActivityBA());
 };
if (_response==__c.DialogResponse.POSITIVE) { 
// Not saved here; the savesettings call after the outer block persists it.
statemanager._setsetting(getActivityBA(),"rated","yes");
_misc._rateapp(getActivityBA());
 };
// Don't Ask Again is the cancel button of the rating dialog, so it marks rated as declined and
// stops further prompts.
if (_response==__c.DialogResponse.CANCEL) { 
statemanager._setsetting(getActivityBA(),"rated","declined");
statemanager._savesettings(getActivityBA());
 };
 };
 };
statemanager._savesettings(getActivityBA());
// rb_finished is looked up on main whether or not any prompt was shown, so main can carry on after
// initialize.
if (__c.SubExists(getActivityBA(),_main.getObject(),"rb_finished")) { 
__c.Log("trying to call rb_finished sub");
__c.CallSubNew(getActivityBA(),_main.getObject(),"rb_finished");
 }else {
__c.Log("rb_finished sub not found");
 };
return "";
}
public String  _reset() throws Exception{
__c.Log("resetting review bugger");
// These values match the defaults initialize reads, so the next initialize behaves like a first
// launch.
statemanager._setsetting(getActivityBA(),"rateshown","0");
statemanager._setsetting(getActivityBA(),"playcount",BA.NumberToString(0));
statemanager._setsetting(getActivityBA(),"love","");
statemanager._setsetting(getActivityBA(),"rateaskcount",BA.NumberToString(0));
statemanager._setsetting(getActivityBA(),"rated","no");
statemanager._savesettings(getActivityBA());
return "";
}
}
