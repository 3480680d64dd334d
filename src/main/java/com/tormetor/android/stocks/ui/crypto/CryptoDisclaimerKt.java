/*
 * Shows a small clickable crypto disclaimer label that can open a dialog with the full disclaimer
 * text. CryptoDisclaimer turns two string resource ids into a localised label and a plain string,
 * then hands them to CryptoDisclaimerContent. CryptoDisclaimerContent keeps a remembered Boolean
 * state, builds the label's click action and the dialog's dismiss action around it, and composes
 * FullCryptoDisclaimerDialog only while the state holds true. All three functions follow the same
 * Compose pattern: build a dirty mask from the changed and defaults masks, then either skip or run
 * the body, then store a restart object holding the arguments.
 */
package com.tormetor.android.stocks.ui.crypto;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.r1_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.window.c_2;

import com.tormetor.android.stocks.ui.localisation.LocalisedClickableTextKt;
import com.tormetor.android.stocks.ui.theme.TextStylesKt;
import localisation.LocalisedStringsKt;
import com.google.android.gms.internal.mlkit_vision_barcode.n9_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import compose.ComposeHolder;
import resources.ComposeChangeFlags;

import kotlin.jvm.functions.Function0;

public abstract class CryptoDisclaimerKt {

    /**
     * Bit 0 of defaults stands for labelResId, bit 1 for disclaimerTextResId and bit 2 for
     * modifier. Each of these owns a three-bit slot in the dirty mask, at bits 1-3, 4-6 and 7-9.
     */
    public static final void CryptoDisclaimer(int labelResId, int disclaimerTextResId, int changed, int defaults, Composer composer, Modifier modifier) {
        int dirty;
        int dirtyWithModifier;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1198173040);
        int labelDefault = defaults & 1;
        if (labelDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // A slot gets the value 4 when composerImpl.d returns true for the id and 2 otherwise,
            // while a defaulted parameter gets 6.
            dirty = (composerImpl.d(labelResId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int textDefault = defaults & 2;
        if (textDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.d(disclaimerTextResId) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier = modifier;
        if (modifierDefault != 0) {
            dirtyWithModifier = dirty | 384;
        } else {
            dirtyWithModifier = dirty;
            if ((changed & 896) == 0) {
                dirtyWithModifier |= composerImpl.f(modifier) ? 256 : 128;
            }
        }
        // 731 keeps bit 0 plus the lowest and highest bit of each slot, and the result equals 146
        // (2+16+128) only when every slot reads as unchanged. For example, a defaulted modifier
        // gives 384, and 384 & 731 = 128, so it passes like an unchanged one. A 256 from
        // composerImpl.f drops to 0 under the mask and forces the body to run.
        if ((dirtyWithModifier & 731) != 146 || !composerImpl.B()) {
            if (modifierDefault != 0) {
                // The default modifier is filled in only here, so the restart object below
                // receives Modifier.Companion when the modifier is defaulted. Because defaults is
                // passed on unchanged, the next run defaults it again.
                currentModifier = Modifier.Companion;
            }
            ComposeHolder composeHolder = p_2.a_3;
            // Only the modifier slot (dirty & 896) is forwarded, and the label and text slots
            // reach CryptoDisclaimerContent as 0. That makes it compare the resolved strings
            // itself in its (changed & 14) == 0 and (changed & 112) == 0 branches. The label slot
            // alone goes to localisedStringResource.
            CryptoDisclaimerContent(LocalisedStringsKt.localisedStringResource(labelResId, composerImpl, dirtyWithModifier & 14), ComposeChangeFlags.stringResource(disclaimerTextResId, composerImpl), currentModifier, composerImpl, dirtyWithModifier & 896, 0);
        } else {
            composerImpl.V();
        }
        r1_2 scope = composerImpl.v();
        if (scope != null) {
            // This runs whether the body was drawn or skipped. The stored object holds the
            // resource ids, the resolved modifier and the original changed and defaults masks, not
            // the dirty mask.
            scope.d = new CryptoDisclaimerKt$CryptoDisclaimer$1(labelResId, disclaimerTextResId, currentModifier, changed, defaults);
        }
    }

    /**
     * Takes strings that are already resolved and builds its dirty mask the way CryptoDisclaimer
     * does, except that the label is checked with composerImpl.f instead of d.
     */
    public static final void CryptoDisclaimerContent(AnnotatedString label, String disclaimerText, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirtyWithModifier;
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(1245057362);
        int labelDefault = defaults & 1;
        if (labelDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int textDefault = defaults & 2;
        if (textDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.f(disclaimerText) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier = modifier;
        if (modifierDefault != 0) {
            dirtyWithModifier = dirty | 384;
        } else if ((changed & 896) == 0) {
            dirtyWithModifier = dirty | (composerImpl.f(modifier) ? 256 : 128);
        } else {
            dirtyWithModifier = dirty;
        }
        if ((dirtyWithModifier & 731) == 146 && composerImpl.B()) {
            composerImpl.V();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            ComposeHolder composeHolder = p_2.a_3;
            composerImpl.b0(-492369756);
            Object rememberedState = composerImpl.F();
            n9_2 empty = i_2.a;
            // The Boolean state is created as false and handed to m0 only when F returns the value
            // held in empty; otherwise the stored object is cast and used as is.
            if (rememberedState == empty) {
                rememberedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.m0(rememberedState);
            }
            composerImpl.t(false);
            MutableState mutableState = (MutableState) rememberedState;
            TextStyle textStyle = TextStylesKt.regularTextStyle(12, 0, 0L, 6);
            composerImpl.b0(1157296644);
            boolean stateChanged = composerImpl.f(mutableState);
            Object showAction = composerImpl.F();
            // The click action is rebuilt when composerImpl.f(mutableState) returns true or
            // nothing is stored yet. Otherwise the object returned by F is reused.
            if (stateChanged || showAction == empty) {
                showAction = new CryptoDisclaimerKt$CryptoDisclaimer$2$1(mutableState);
                composerImpl.m0(showAction);
            }
            composerImpl.t(false);
            int shiftedDirty = dirtyWithModifier >> 3;
            // shiftedDirty & 112 moves the modifier slot from bits 7-9 down to bits 4-6, and dirty
            // & 14 keeps the label slot in bits 1-3, matching the callee's label-then-modifier
            // parameter order. For example, dirty 402 gives shiftedDirty 50; 50 & 112 = 48 and 402
            // & 14 = 2, so 50 is passed.
            LocalisedClickableTextKt.LocalisedClickableText(label, currentModifier, 0L, textStyle, false, 0, 0, null, (Function0) showAction, composerImpl, (shiftedDirty & 112) | (dirtyWithModifier & 14), 244);
            // The dialog is composed only while the remembered state holds true. While the state
            // is false, no dismiss action is looked up or built.
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                composerImpl.b0(1157296644);
                boolean stateChangedAgain = composerImpl.f(mutableState);
                Object hideAction = composerImpl.F();
                if (stateChangedAgain || hideAction == empty) {
                    hideAction = new CryptoDisclaimerKt$CryptoDisclaimer$3$1(mutableState);
                    composerImpl.m0(hideAction);
                }
                composerImpl.t(false);
                // shiftedDirty & 14 moves the text slot from bits 4-6 to bits 1-3, the slot of the
                // dialog's first parameter.
                FullCryptoDisclaimerDialog(disclaimerText, (Function0) hideAction, composerImpl, shiftedDirty & 14, 0);
            }
        }
        r1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new CryptoDisclaimerKt$CryptoDisclaimer$4(label, disclaimerText, currentModifier, changed, defaults);
        }
    }

    /**
     * Bit 0 of defaults stands for the content and bit 1 for onDismiss. With only two slots, the
     * skip test uses mask 91 and target 18 (2+16) in the same way CryptoDisclaimer uses 731 and
     * 146.
     */
    public static final void FullCryptoDisclaimerDialog(String cryptoDisclaimerFullContent, Function0 onDismiss, Composer composer, int changed, int defaults) {
        int dirty;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1933769531);
        int contentDefault = defaults & 1;
        if (contentDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.f(cryptoDisclaimerFullContent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dismissDefault = defaults & 2;
        if (dismissDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.h(onDismiss) ? 32 : 16;
        }
        if ((dirty & 91) != 18 || !composerImpl.B()) {
            if (dismissDefault != 0) {
                // A defaulted onDismiss is replaced by
                // CryptoDisclaimerKt$FullCryptoDisclaimerDialog$1.INSTANCE before it reaches
                // c_2.a, the content lambda and the restart object.
                onDismiss = CryptoDisclaimerKt$FullCryptoDisclaimerDialog$1.INSTANCE;
            }
            ComposeHolder composeHolder = p_2.a_3;
            // (dirty >> 3) & 14 moves the onDismiss slot into bits 1-3 for c_2.a's first argument,
            // and 384 fills slot 3 for the lambda argument. The lambda object receives the full
            // dirty mask along with onDismiss and the content text.
            c_2.a(onDismiss, null, ComposableLambdaKt.composableLambda(composerImpl, -1673518500, true, new CryptoDisclaimerKt$FullCryptoDisclaimerDialog$2(onDismiss, dirty, cryptoDisclaimerFullContent)), composerImpl, ((dirty >> 3) & 14) | 384, 2);
        } else {
            composerImpl.V();
        }
        r1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new CryptoDisclaimerKt$FullCryptoDisclaimerDialog$3(cryptoDisclaimerFullContent, onDismiss, changed, defaults);
        }
    }
}
