/*
 * Builds a swipeable tab view from a map of titled panels and lays it out inside a parent panel.
 * _initialize first runs innerInitialize, which creates fresh widgets through _class_globals. It
 * then turns each map entry into a pager page, links a fixed tab strip to the pager, and places
 * both views.
 */
package raldadex.relax;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import de.amberhome.viewpager.PageContainerAdapter;

//Class module
public class tabber extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.relax.tabber");
            // The static method table is loaded once and then reused by every later instance of
            // this class.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, so the widget fields are not null before _initialize
        // touches them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", raldadex.relax.tabber.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

        /**
         * Records the sender, then always reports that no sub matched.
         */
        public Object callSub(String sub, Object sender, Object[] args) throws Exception {
            BA.senderHolder.set(sender);
            return BA.SubDelegator.SubNotFound;
        }

public Common __c = null;
public PageContainerAdapter _container = null;
public de.amberhome.viewpager.ViewPagerWrapper _pager = null;
public de.amberhome.viewpager.FixedTabsWrapper _tabs = null;
public anywheresoftware.b4a.objects.PanelWrapper _line = null;
public anywheresoftware.b4a.objects.collections.Map _tabpanels = null;
public raldadex.relax.main _main = null;
public raldadex.relax.mediaservice _mediaservice = null;
public raldadex.relax.timerservice _timerservice = null;
public raldadex.relax.statemanager _statemanager = null;
public raldadex.relax.webdialog _webdialog = null;
public raldadex.relax.misc _misc = null;
public raldadex.relax.starter _starter = null;
public raldadex.relax.labelsextra _labelsextra = null;
public String  _class_globals() throws Exception{
_container = new PageContainerAdapter();
_pager = new de.amberhome.viewpager.ViewPagerWrapper();
_tabs = new de.amberhome.viewpager.FixedTabsWrapper();
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_tabpanels = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * innerInitialize must come first, because _container stays null until _class_globals has run.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _rawtabs,anywheresoftware.b4a.objects.PanelWrapper _targetparent,int _tabscolor) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.PanelWrapper _currpanel = null;
_container.Initialize(ba);
// Keeps a reference to the caller's map object; later changes to that map are visible through
// _tabpanels.
_tabpanels = _rawtabs;
// one page per map entry: key is the tab title, value the page panel
{
final int step3 = 1;
// An empty map gives a limit of -1, so no pages are added; with 3 entries k runs 0 to 2.
final int limit3 = (int) (_rawtabs.getSize()-1);
for (int k = (int) (0) ; (step3 > 0 && k <= limit3) || (step3 < 0 && k >= limit3); k = ((int)(0 + k + step3)) ) {
_container.AddPage((android.view.View)(_rawtabs.GetValueAt(k)),BA.ObjectToString(_rawtabs.GetKeyAt(k)));
_currpanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Every map value must be a ViewGroup for this cast; the tab color then becomes the page's
// background.
_currpanel.setObject((android.view.ViewGroup)(_rawtabs.GetValueAt(k)));
_currpanel.setColor(_tabscolor);
 }
};
_pager.Initialize(ba,_container,"Pager");
_tabs.Initialize(ba,_pager);
_tabs.setUpperCaseTitle(__c.True);
_tabs.setColor(_tabscolor);
_targetparent.Initialize(ba,"");
_targetparent.AddView((android.view.View)(_tabs.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (40)));
// The pager starts 47 dip down, below the 40-dip tab strip and a 7-dip gap. Its height is the
// screen height minus 60 dip.
_targetparent.AddView((android.view.View)(_pager.getObject()),(int) (0),(int) (__c.DipToCurrent((int) (45))+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (60))));
return "";
}
}
