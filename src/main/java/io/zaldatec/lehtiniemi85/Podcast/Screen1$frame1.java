/*
 * Extracts one episode from the feed text held in responseContent. It appends a title to the
 * global list under Screen1.Lit386 and an audio URL to the global list under Screen1.Lit389, then
 * advances two stored positions. The positions are read and written with the keys "titles" and
 * "subtitles", through component methods Screen1.Lit40 and Screen1.Lit7 on Screen1.Lit6. The title
 * uses the first position to pick its <item> piece and the URL uses the second. All of the work is
 * done with runtime text primitives (split, split at first, contains and select list item), so the
 * result depends on the exact markup text.
 */
package io.zaldatec.lehtiniemi85.Podcast;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame1 extends ModuleBody {
    /**
     * Full response text, read again before every use. A Package value here counts as unbound and
     * raises an Unbound Variable error naming Screen1.Lit757.
     */
    Object responseContent;
    /**
     * Selector 5 must match the checks in apply1 and match1. The procedure takes exactly one
     * argument, which is passed through to parseItem.
     */
    final ModuleMethod parseItemProc = new ModuleMethod(this, 5, null, 4097);

    /**
     * Both the title and the URL are computed from positions read before either position is
     * written. So the title and URL from one call use the same pre-increment values.
     */
    Object parseItem(Object item) {
        // Title of the current <item>: the text between <title> and </title>
        Object titleList = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit386, runtime.$Stthe$Mnnull$Mnvalue$St);
        Object content;
        // Each read of responseContent repeats this unbound check, and here the check comes before
        // the first list is changed.
        if (this.responseContent instanceof Package) {
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = "The variable ";
            arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit757);
            arrayOfObject[2] = " is not bound in the current context";
            content = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
        } else {
            content = this.responseContent;
        }
        // Steps from the innermost call outward: split the response on <item>; take the piece at
        // stored titles + Screen1.Lit42; split it at its first </title> and take item
        // Screen1.Lit42; split that on <title> and append item Screen1.Lit357. For a piece
        // x<title>Ep 1</title>y, split at first gives x<title>Ep 1 and y, and splitting x<title>Ep
        // 1 on <title> gives x and Ep 1. An opening tag with attributes, such as <item id="1">, is
        // not a separator here.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
                LList.list2(titleList,
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(content, "<item>"), Screen1.Lit758, "split"),
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2(runtime.callComponentMethod(Screen1.Lit6, Screen1.Lit40,
                LList.list2("titles", Screen1.Lit42), Screen1.Lit759), Screen1.Lit42), Screen1.Lit760, "+")),
                Screen1.Lit761, "select list item"), "</title>"), Screen1.Lit762, "split at first"), Screen1.Lit42),
                Screen1.Lit763, "select list item"), "<title>"), Screen1.Lit764, "split"), Screen1.Lit357),
                Screen1.Lit765, "select list item")), Screen1.Lit766, "add items to list");

        // Audio URL of the current item, taken from whichever enclosure form the feed uses
        Object urlContent;
        if (this.responseContent instanceof Package) {
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = "The variable ";
            arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit757);
            arrayOfObject[2] = " is not bound in the current context";
            urlContent = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
        } else {
            urlContent = this.responseContent;
        }
        // The contains tests look at the whole response, not at the selected piece, so within one
        // response every item takes the same branch. The tests are tried in this order: <enclosure
        // url=", then <enclosure length=", then " url=", and finally a bare url=" with no test.
        if (runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(urlContent, "<enclosure url=\""), Screen1.Lit767, "contains")
                != Boolean.FALSE) {
            // Looked up again in each branch. The runtime null value is the fallback when
            // Screen1.Lit389 has no binding.
            Object urlList = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit389, runtime.$Stthe$Mnnull$Mnvalue$St);
            Object splitContent;
            if (this.responseContent instanceof Package) {
                Object[] arrayOfObject = new Object[3];
                arrayOfObject[0] = "The variable ";
                arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit757);
                arrayOfObject[2] = " is not bound in the current context";
                splitContent = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
            } else {
                splitContent = this.responseContent;
            }
            // Split on <enclosure url=", take the piece at stored subtitles + Screen1.Lit42, cut
            // it at the first double quote and keep item Screen1.Lit42. For a piece beginning
            // ep1.mp3" length="9", the text before the quote is ep1.mp3.
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
                    LList.list2(urlList,
                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst,
                    LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(splitContent, "<enclosure url=\""),
                    Screen1.Lit768, "split"),
                    runtime.callYailPrimitive(AddOp.$Pl,
                    LList.list2(runtime.callComponentMethod(Screen1.Lit6, Screen1.Lit40,
                    LList.list2("subtitles", Screen1.Lit42), Screen1.Lit769), Screen1.Lit42), Screen1.Lit770, "+")),
                    Screen1.Lit771, "select list item"), "\""), Screen1.Lit772, "split at first"), Screen1.Lit42),
                    Screen1.Lit773, "select list item")), Screen1.Lit774, "add items to list");
        } else {
            Object lengthContent;
            if (this.responseContent instanceof Package) {
                Object[] arrayOfObject = new Object[3];
                arrayOfObject[0] = "The variable ";
                arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit757);
                arrayOfObject[2] = " is not bound in the current context";
                lengthContent = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
            } else {
                lengthContent = this.responseContent;
            }
            // Taken when an enclosure starts with a length attribute. The URL is then found after
            // type="audio/mpeg" url=", so it is found only where that exact attribute order and
            // MIME type appear.
            if (runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(lengthContent, "<enclosure length=\""), Screen1.Lit775, "contains")
                    != Boolean.FALSE) {
                Object urlList = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit389, runtime.$Stthe$Mnnull$Mnvalue$St);
                Object splitContent;
                if (this.responseContent instanceof Package) {
                    Object[] arrayOfObject = new Object[3];
                    arrayOfObject[0] = "The variable ";
                    arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit757);
                    arrayOfObject[2] = " is not bound in the current context";
                    splitContent = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
                } else {
                    splitContent = this.responseContent;
                }
                // Uses the same select and quote-cut steps as the first branch, with the
                // audio/mpeg marker as the separator.
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
                        LList.list2(urlList,
                        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                        LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst,
                        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                        LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(splitContent, "type=\"audio/mpeg\" url=\""),
                        Screen1.Lit776, "split"),
                        runtime.callYailPrimitive(AddOp.$Pl,
                        LList.list2(runtime.callComponentMethod(Screen1.Lit6, Screen1.Lit40,
                        LList.list2("subtitles", Screen1.Lit42), Screen1.Lit777), Screen1.Lit42), Screen1.Lit778, "+")),
                        Screen1.Lit779, "select list item"), "\""), Screen1.Lit780, "split at first"), Screen1.Lit42),
                        Screen1.Lit781, "select list item")), Screen1.Lit782, "add items to list");
            } else {
                Object quotedUrlContent;
                if (this.responseContent instanceof Package) {
                    Object[] arrayOfObject = new Object[3];
                    arrayOfObject[0] = "The variable ";
                    arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit757);
                    arrayOfObject[2] = " is not bound in the current context";
                    quotedUrlContent = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
                } else {
                    quotedUrlContent = this.responseContent;
                }
                // The leading quote and space mean url=" must follow a closed attribute value, so
                // a name such as xurl=" does not match this test.
                if (runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(quotedUrlContent, "\" url=\""), Screen1.Lit783, "contains")
                        != Boolean.FALSE) {
                    Object urlList = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit389, runtime.$Stthe$Mnnull$Mnvalue$St);
                    Object splitContent;
                    if (this.responseContent instanceof Package) {
                        Object[] arrayOfObject = new Object[3];
                        arrayOfObject[0] = "The variable ";
                        arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit757);
                        arrayOfObject[2] = " is not bound in the current context";
                        splitContent = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
                    } else {
                        splitContent = this.responseContent;
                    }
                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
                            LList.list2(urlList,
                            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                            LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst,
                            LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                            LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(splitContent, "\" url=\""),
                            Screen1.Lit784, "split"),
                            runtime.callYailPrimitive(AddOp.$Pl,
                            LList.list2(runtime.callComponentMethod(Screen1.Lit6, Screen1.Lit40,
                            LList.list2("subtitles", Screen1.Lit42), Screen1.Lit785), Screen1.Lit42), Screen1.Lit786,
                            "+")), Screen1.Lit787, "select list item"), "\""), Screen1.Lit788, "split at first"),
                            Screen1.Lit42), Screen1.Lit789, "select list item")), Screen1.Lit790, "add items to list");
                } else {
                    // No marker is tested here: the response is split on the bare url=", which
                    // also matches any attribute whose name ends in url.
                    Object urlList = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit389, runtime.$Stthe$Mnnull$Mnvalue$St);
                    Object splitContent;
                    if (this.responseContent instanceof Package) {
                        Object[] arrayOfObject = new Object[3];
                        arrayOfObject[0] = "The variable ";
                        arrayOfObject[1] = runtime.getDisplayRepresentation(Screen1.Lit757);
                        arrayOfObject[2] = " is not bound in the current context";
                        splitContent = runtime.signalRuntimeError(strings.stringAppend(arrayOfObject), "Unbound Variable");
                    } else {
                        splitContent = this.responseContent;
                    }
                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
                            LList.list2(urlList,
                            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                            LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst,
                            LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                            LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(splitContent, "url=\""), Screen1.Lit791,
                            "split"),
                            runtime.callYailPrimitive(AddOp.$Pl,
                            LList.list2(runtime.callComponentMethod(Screen1.Lit6, Screen1.Lit40,
                            LList.list2("subtitles", Screen1.Lit42), Screen1.Lit792), Screen1.Lit42), Screen1.Lit793,
                            "+")), Screen1.Lit794, "select list item"), "\""), Screen1.Lit795, "split at first"),
                            Screen1.Lit42), Screen1.Lit796, "select list item")), Screen1.Lit797, "add items to list");
                }
            }
        }

        // Advance the stored "titles" and "subtitles" positions
        runtime.callComponentMethod(Screen1.Lit6, Screen1.Lit7,
                LList.list2("titles",
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2(runtime.callComponentMethod(Screen1.Lit6, Screen1.Lit40,
                LList.list2("titles", Screen1.Lit42), Screen1.Lit798), Screen1.Lit42), Screen1.Lit799, "+")),
                Screen1.Lit800);
        // Runs after the titles write, and its result is what parseItem returns. Both keys gain
        // Screen1.Lit42 on each call that finishes, whichever branch ran, so the difference
        // between the two positions stays fixed.
        return runtime.callComponentMethod(Screen1.Lit6, Screen1.Lit7,
                LList.list2("subtitles",
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2(runtime.callComponentMethod(Screen1.Lit6, Screen1.Lit40,
                LList.list2("subtitles", Screen1.Lit42), Screen1.Lit801), Screen1.Lit42), Screen1.Lit802, "+")),
                Screen1.Lit803);
    }

    public Object apply1(ModuleMethod paramModuleMethod, Object paramObject)
            throws Throwable {
        // Only selector 5 belongs to this frame; any other selector goes to ModuleBody.
        if (paramModuleMethod.selector == 5) {
            return parseItem(paramObject);
        }
        return super.apply1(paramModuleMethod, paramObject);
    }

    public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) {
        if (paramModuleMethod.selector == 5) {
            // Keeps the single argument in value1 and sets pc 1 so the context applies parseItem
            // with it, then returns 0 to report a match.
            paramCallContext.value1 = paramObject;
            paramCallContext.proc = paramModuleMethod;
            paramCallContext.pc = 1;
            return 0;
        }
        return super.match1(paramModuleMethod, paramObject, paramCallContext);
    }
}
