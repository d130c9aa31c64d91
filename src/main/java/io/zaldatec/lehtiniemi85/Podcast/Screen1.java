/*
 * Screen1 is a form with TinyDB1 and two Web components; dispatchEvent routes their GotText events
 * by component name and passes each handler only the response's url and content. Control goes from
 * Web2's response to Web1's. Web2$GotText accepts a page only when both of its content checks
 * pass, then records the url as the global feed, points Web1 at it and calls Web1's Get.
 * Web1$GotText then checks the response's url, stores 1 in TinyDB1 under "titles" and "subtitles",
 * resets the globals titles and urls, and hands each "<item>" piece of the content to a per-item
 * procedure.
 */
package io.zaldatec.lehtiniemi85.Podcast;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.Web;
import com.google.youngandroid.runtime;

import gnu.lists.LList;

import java.util.ArrayList;
import java.util.List;

/**
 * The podcast screen. Web2 checks an address for a feed; Web1 loads an accepted feed's episodes
 * into the globals titles and urls; TinyDB1 keeps the parse positions "titles" and "subtitles".
 */
public class Screen1 extends Form {
    static final String Lit6 = "TinyDB1";
    static final String Lit7 = "StoreValue";
    static final String Lit17 = "Web1";
    static final String Lit22 = "Web2";
    static final String Lit34 = "Url";
    static final String Lit40 = "GetValue";
    static final Object Lit42 = 1;
    static final String Lit45 = "feed";
    static final Object Lit357 = 2;
    static final String Lit386 = "titles";
    static final String Lit389 = "urls";
    static final String Lit739 = "tag";
    static final String Lit757 = "responseContent";
    // The argument types passed beside each call
    static final Object Lit740 = LList.list2("any", "any"), Lit741 = Lit740, Lit742 = Lit740;
    /**
     * Every alias in a group is the same list object as the group's first name. For example,
     * Lit800 and Lit803 are Lit759, so both StoreValue calls declare their arguments as (text,
     * any).
     */
    static final Object Lit758 = LList.list2("text", "text"), Lit762 = Lit758, Lit764 = Lit758, Lit767 = Lit758,
            Lit768 = Lit758, Lit772 = Lit758, Lit775 = Lit758, Lit776 = Lit758, Lit780 = Lit758, Lit783 = Lit758,
            Lit784 = Lit758, Lit788 = Lit758, Lit791 = Lit758, Lit795 = Lit758, Lit815 = Lit758, Lit816 = Lit758;
    static final Object Lit759 = LList.list2("text", "any"), Lit769 = Lit759, Lit777 = Lit759, Lit785 = Lit759,
            Lit792 = Lit759, Lit798 = Lit759, Lit800 = Lit759, Lit801 = Lit759, Lit803 = Lit759;
    static final Object Lit760 = LList.list2("number", "number"), Lit770 = Lit760, Lit778 = Lit760, Lit786 = Lit760,
            Lit793 = Lit760, Lit799 = Lit760, Lit802 = Lit760;
    static final Object Lit761 = LList.list2("list", "number"), Lit763 = Lit761, Lit765 = Lit761, Lit771 = Lit761,
            Lit773 = Lit761, Lit779 = Lit761, Lit781 = Lit761, Lit787 = Lit761, Lit789 = Lit761, Lit794 = Lit761,
            Lit796 = Lit761;
    static final Object Lit766 = LList.list2("list", "any"), Lit774 = Lit766, Lit782 = Lit766, Lit790 = Lit766,
            Lit797 = Lit766;

    /**
     * Field initialisers run after Form's constructor and before Screen1's body, so the components
     * exist before the globals are registered; their names match the Lit strings the handlers look
     * them up by.
     */
    public final TinyDB TinyDB1 = new TinyDB(this, Lit6);
    public final Web Web1 = new Web(this, Lit17);
    public final Web Web2 = new Web(this, Lit22);

    public Screen1() {
        // feed starts as empty text and titles and urls as empty lists, so they hold values before
        // any response arrives.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit45, "");
        runtime.addGlobalVarToCurrentFormEnvironment(Lit386, new ArrayList<>());
        runtime.addGlobalVarToCurrentFormEnvironment(Lit389, new ArrayList<>());
    }

    /**
     * Only GotText events of Web1 or Web2 are handled and return true; anything else returns
     * false. Index 0 of args is the url and index 3 the content, so ("Web2", [url, 200,
     * "text/xml", body]) becomes Web2$GotText(url, body).
     */
    public boolean dispatchEvent(Object component, String componentName, String eventName, Object[] args) throws Throwable {
        if (!eventName.equals("GotText")) {
            return false;
        }
        if (componentName.equals(Lit17)) {
            Web1$GotText(args[0], args[3]);
        } else if (componentName.equals(Lit22)) {
            Web2$GotText(args[0], args[3]);
        } else {
            return false;
        }
        return true;
    }

    /** Loads the feed when the response's address passes the tag check. */
    Object Web1$GotText(Object url, Object responseContent) throws Throwable {
        Screen1$frame0 tagCheck = new Screen1$frame0();
        tagCheck.tag = url;
        // Only a result that is exactly Boolean.FALSE stops the load; any other value, null
        // included, lets it go on.
        if (runtime.processOrDelayed$V(new Object[]{tagCheck.tagIsWeb2OrWeb1UrlProc, tagCheck.tagIsFeedProc}) == Boolean.FALSE) {
            return null;
        }
        runtime.callComponentMethod(Lit6, Lit7, LList.list2("titles", Lit42), Lit800);
        runtime.callComponentMethod(Lit6, Lit7, LList.list2("subtitles", Lit42), Lit803);
        // Fresh lists replace the old ones before the loop fills them, so a second feed replaces
        // the episodes instead of adding to them.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit386, new ArrayList<>());
        runtime.addGlobalVarToCurrentFormEnvironment(Lit389, new ArrayList<>());
        Screen1$frame1 items = new Screen1$frame1();
        items.responseContent = responseContent;
        // The piece before the first "<item>" is the channel header, which subList(1, …) skips.
        // "<channel>H<item>A<item>B" splits into ["<channel>H", "A", "B"], and only "A" and "B"
        // are parsed. Content without "<item>" gives one piece, so nothing is added.
        List<?> pieces = (List<?>) runtime.callYailPrimitive(runtime.string$Mnsplit,
                LList.list2(responseContent, "<item>"), Lit758, "split");
        return runtime.yailForEach(items.parseItemProc, pieces.subList(1, pieces.size()));
    }

    /** Takes the address as the feed, and has Web1 load it, when the response is a feed. */
    Object Web2$GotText(Object url, Object responseContent) throws Throwable {
        Screen1$frame2 feedCheck = new Screen1$frame2();
        feedCheck.responseContent = responseContent;
        // Both checks must give something other than Boolean.FALSE, the item-tag check first; the
        // channel check is not called once the first one fails.
        if (runtime.processAndDelayed$V(new Object[]{feedCheck.containsItemTagProc, feedCheck.containsChannelTagProc}) == Boolean.FALSE) {
            return null;
        }
        runtime.addGlobalVarToCurrentFormEnvironment(Lit45, url);
        // Url must be set before Get, which fetches that address and raises Web1's GotText with it
        // as the url.
        runtime.setAndCoerceProperty$Ex(Lit17, Lit34, url, Lit758);
        return runtime.callComponentMethod(Lit17, "Get", LList.Empty, LList.Empty);
    }
}
