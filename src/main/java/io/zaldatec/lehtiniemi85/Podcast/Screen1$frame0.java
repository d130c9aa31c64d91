/*
 * Holds one shared tag value and four zero-argument checks that compare it with other values using
 * the runtime's yail-equal primitive. tagIsWeb2Url compares it with property Screen1.Lit34 of
 * Screen1.Lit22, tagIsWeb1Url with the same property of Screen1.Lit17, and tagIsFeed with the
 * global found under Screen1.Lit45. tagIsWeb2OrWeb1Url hands the first two wrapped checks to the
 * runtime's or-processing call. Each check is wrapped in a ModuleMethod whose selector number
 * routes a call through match0 and apply0 to the Java method.
 */
package io.zaldatec.lehtiniemi85.Podcast;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame0 extends ModuleBody {
    /**
     * Shared by all four checks, and each check reads it again when called, so the value at call
     * time decides the result.
     */
    Object tag;
    /**
     * Selectors 1 to 4 must stay in step with the cases in both apply0 and match0. The last
     * constructor argument is 0 for every check because none of them takes arguments.
     */
    final ModuleMethod tagIsWeb2UrlProc = new ModuleMethod(this, 1, null, 0);
    final ModuleMethod tagIsWeb1UrlProc = new ModuleMethod(this, 2, null, 0);
    final ModuleMethod tagIsWeb2OrWeb1UrlProc = new ModuleMethod(this, 3, null, 0);
    final ModuleMethod tagIsFeedProc = new ModuleMethod(this, 4, null, 0);

    /**
     * Only the first two checks are handed to processOrDelayed; tagIsFeed is never passed
     * here.
     */
    Object tagIsWeb2OrWeb1Url() throws Throwable {
        // The procedure objects are passed rather than their results, so the runtime itself calls
        // tagIsWeb2Url and tagIsWeb1Url through apply0, in the order listed.
        return runtime.processOrDelayed$V(new Object[]{this.tagIsWeb2UrlProc, this.tagIsWeb1UrlProc});
    }

    /**
     * Compares tag with the Screen1.Lit34 property read from Screen1.Lit22. The result is whatever
     * the runtime's equality primitive returns.
     */
    Object tagIsWeb2Url() throws Throwable {
        Object tagValue;
        // A java.lang.Package instance in tag is treated as unbound. The runtime error names the
        // display form of Screen1.Lit739 and carries the title Unbound Variable.
        if (this.tag instanceof Package) {
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = "The variable ";
            arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit739);
            arrayOfObject[2] = " is not bound in the current context";
            tagValue = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
        } else {
            tagValue = this.tag;
        }
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(tagValue, runtime.getProperty$1(Screen1.Lit22, Screen1.Lit34)),
                Screen1.Lit740, "=");
    }

    /**
     * Same steps as tagIsWeb2Url, except that the property is read from Screen1.Lit17 instead.
     */
    Object tagIsWeb1Url() throws Throwable {
        Object tagValue;
        if (this.tag instanceof Package) {
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = "The variable ";
            arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit739);
            arrayOfObject[2] = " is not bound in the current context";
            tagValue = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
        } else {
            tagValue = this.tag;
        }
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(tagValue, runtime.getProperty$1(Screen1.Lit17, Screen1.Lit34)),
                Screen1.Lit741, "=");
    }

    /**
     * Compares tag with the global looked up under Screen1.Lit45, using the runtime's null value
     * as the fallback when that name has no binding.
     */
    Object tagIsFeed() {
        Object tagValue;
        if (this.tag instanceof Package) {
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = "The variable ";
            arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit739);
            arrayOfObject[2] = " is not bound in the current context";
            tagValue = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
        } else {
            tagValue = this.tag;
        }
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(tagValue,
                        runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit45, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit742, "=");
    }

    /**
     * Selectors other than 1 to 4 fall through to ModuleBody, so a new check needs a case here and
     * a matching case in match0.
     */
    public Object apply0(ModuleMethod paramModuleMethod)
            throws Throwable {
        switch (paramModuleMethod.selector) {
            case 1:
                return tagIsWeb2Url();
            case 2:
                return tagIsWeb1Url();
            case 3:
                return tagIsWeb2OrWeb1Url();
            case 4:
                return tagIsFeed();
        }
        return super.apply0(paramModuleMethod);
    }

    public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext) {
        switch (paramModuleMethod.selector) {
            case 1:
                // Stores the procedure and pc 0 (no arguments held) in the call context, then
                // returns 0 to report a match.
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 0;
                return 0;
            case 2:
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 0;
                return 0;
            case 3:
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 0;
                return 0;
            case 4:
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 0;
                return 0;
        }
        return super.match0(paramModuleMethod, paramCallContext);
    }
}
