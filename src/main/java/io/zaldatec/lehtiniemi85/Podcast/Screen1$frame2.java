/*
 * Provides two zero-argument checks on the feed text held in responseContent, each returning the
 * runtime's contains result for a fixed marker. Both are exposed as procedures with selectors 6
 * and 7 and routed through match0 and apply0. Both raise an Unbound Variable error naming
 * Screen1.Lit757 when the field holds a Package value.
 */
package io.zaldatec.lehtiniemi85.Podcast;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame2
        extends ModuleBody {
    /**
     * Read at call time by both checks; neither check assigns it.
     */
    Object responseContent;
    final ModuleMethod containsItemTagProc = new ModuleMethod(this, 6, null, 0);
    final ModuleMethod containsChannelTagProc = new ModuleMethod(this, 7, null, 0);

    Object containsItemTag() {
        Object content;
        if (this.responseContent instanceof Package) {
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = "The variable ";
            arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit757);
            arrayOfObject[2] = " is not bound in the current context";
            content = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
        } else {
            content = this.responseContent;
        }
        // The marker has no closing bracket, so a plain <item>, an <item tag with attributes and
        // any tag name starting with item, such as <items, all count.
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(content, "<item"), Screen1.Lit815, "contains");
    }

    Object containsChannelTag() {
        Object content;
        if (this.responseContent instanceof Package) {
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = "The variable ";
            arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit757);
            arrayOfObject[2] = " is not bound in the current context";
            content = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
        } else {
            content = this.responseContent;
        }
        // Needs the exact text <channel>, so a channel tag that carries attributes is not found by
        // this check.
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(content, "<channel>"), Screen1.Lit816, "contains");
    }

    public Object apply0(ModuleMethod paramModuleMethod)
            throws Throwable {
        switch (paramModuleMethod.selector) {
            case 6:
                return this.containsItemTag();
            case 7:
                return this.containsChannelTag();
        }
        // Selectors other than 6 and 7 go to ModuleBody, so a new check needs a case here and in
        // match0.
        return super.apply0(paramModuleMethod);
    }

    public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext) {
        switch (paramModuleMethod.selector) {
            case 6:
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 0;
                return 0;
            case 7:
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 0;
                return 0;
        }
        return super.match0(paramModuleMethod, paramCallContext);
    }
}
