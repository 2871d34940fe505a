package unnamed;

import app.ui.dialog.BusinessTypeConfirmListener;
import app.ui.dialog.CategoryMultiChoiceListener;
import app.ui.dialog.CategorySelectionConfirmListener;
import app.ui.dialog.ClearCategorySelectionListener;
import app.ui.dialog.ClearSelectionListener;
import app.ui.dialog.FreeListingFragment;
import app.ui.dialog.MultiChoiceListener;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import k.b.k.k_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Opens a multi-choice picker for the FreeListingFragment held in target. Action 0 picks
 * categories and action 1 picks business types. Any other action hits throw null, a
 * NullPointerException.
 */
public final class CategorySelectClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public CategorySelectClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int i;
        switch (this.action) {
            case 0: {
                // The picker opens only when selectedCategory is set and businessTypes is
                // non-empty. Otherwise a short toast (length 0) asks for an industry and nothing
                // else happens.
                if (((FreeListingFragment) this.target).selectedCategory == null || ((FreeListingFragment) this.target).businessTypes.isEmpty()) {
                    Toast toast = Toast.makeText(FreeListingFragment.requireAppContext((FreeListingFragment) this.target), "Select Industry!!", 0);
                    toast.show();
                    Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                    return;
                } else {
                    FreeListingFragment fragment = (FreeListingFragment) this.target;
                    if (fragment.h() != null) {
                        Activity activity = fragment.h();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        // With no activity, or one that is finishing, the click silently does
                        // nothing, because the dialog needs a live activity to attach to.
                        if (!activity.isFinishing()) {
                            int size = fragment.categories.size();
                            CharSequence[] categoryNames = new CharSequence[size];
                            // checkedItems is wrapped in a Ref.ObjectRef so the Clear listener
                            // gets the same holder. The dialog is given that same boolean[] as its
                            // checked state.
                            Ref.ObjectRef checkedItems = new Ref.ObjectRef();
                            checkedItems.element = new boolean[fragment.categories.size()];
                            i = 0;
                            int categoryCount = fragment.categories.size();
                            // Names and checks run parallel to categories. For categories [A, B,
                            // C] with B selected, the names are [A, B, C] and the checks [false,
                            // true, false]. Preselection rests on contains(), so it depends on how
                            // category objects compare as equal.
                            while (i < categoryCount) {
                                categoryNames[i] = fragment.categories.get(i).getCategoryName();
                                ((boolean[]) checkedItems.element)[i] = fragment.selectedCategories.contains(fragment.categories.get(i));
                                i++;
                            }
                            k.k.a.e fragmentActivity = fragment.h();
                            if (fragmentActivity != null) {
                                k_2.a_2 builder = new k_2.a_2(fragmentActivity);
                                builder.a.f = "Select Categories :";
                                CategoryMultiChoiceListener categoryMultiChoiceListener = new CategoryMultiChoiceListener(fragment);
                                AlertController.b itemParams = builder.a;
                                itemParams.v = categoryNames;
                                itemParams.J = categoryMultiChoiceListener;
                                itemParams.F = (boolean[]) checkedItems.element;
                                itemParams.G = true;
                                CategorySelectionConfirmListener categorySelectionConfirmListener = new CategorySelectionConfirmListener(fragment);
                                AlertController.b buttonParams = builder.a;
                                buttonParams.i = "Select";
                                buttonParams.k = categorySelectionConfirmListener;
                                buttonParams.l = "Clear";
                                buttonParams.n = null;
                                k_2 dialog = builder.a();
                                Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
                                // Each open replaces subCatDialog; the business type picker writes
                                // the same field.
                                fragment.subCatDialog = dialog;
                                k_2 subCatDialog = fragment.subCatDialog;
                                if (subCatDialog != null) {
                                    subCatDialog.show();
                                    subCatDialog = fragment.subCatDialog;
                                    if (subCatDialog != null) {
                                        // The Clear handler is attached only after show(), to the
                                        // button fetched with -2. If that returns null, Clear gets
                                        // no handler from this code.
                                        Button clearButton = subCatDialog.b(-2);
                                        if (clearButton != null) {
                                            clearButton.setOnClickListener(new ClearCategorySelectionListener(fragment, checkedItems));
                                        }
                                        // Submit is enabled only if at least one category was
                                        // already selected when the picker opened.
                                        fragment.setSubmitEnabled(!fragment.selectedCategories.isEmpty());
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("subCatDialog");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("subCatDialog");
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    return;
                }
            }
            case 1: {
                // This is the same guard as action 0, so an industry is required even though this
                // picker lists businessTypes.
                if (((FreeListingFragment) this.target).selectedCategory == null || ((FreeListingFragment) this.target).businessTypes.isEmpty()) {
                    Toast toast = Toast.makeText(FreeListingFragment.requireAppContext((FreeListingFragment) this.target), "Select Industry!!", 0);
                    toast.show();
                    Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                    return;
                } else {
                    FreeListingFragment fragment = (FreeListingFragment) this.target;
                    if (fragment.h() != null) {
                        Activity activity = fragment.h();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        if (!activity.isFinishing()) {
                            // This is the same parallel-array build as the category picker, here
                            // over businessTypes and selectedBusinessTypes.
                            int size = fragment.businessTypes.size();
                            CharSequence[] businessTypeNames = new CharSequence[size];
                            Ref.ObjectRef checkedItems = new Ref.ObjectRef();
                            checkedItems.element = new boolean[fragment.businessTypes.size()];
                            i = 0;
                            int businessTypeCount = fragment.businessTypes.size();
                            while (i < businessTypeCount) {
                                businessTypeNames[i] = fragment.businessTypes.get(i).getBusinessTypeName();
                                ((boolean[]) checkedItems.element)[i] = fragment.selectedBusinessTypes.contains(fragment.businessTypes.get(i));
                                i++;
                            }
                            k.k.a.e fragmentActivity = fragment.h();
                            if (fragmentActivity != null) {
                                k_2.a_2 builder = new k_2.a_2(fragmentActivity);
                                builder.a.f = "Select Business Type :";
                                MultiChoiceListener multiChoiceListener = new MultiChoiceListener(fragment);
                                AlertController.b itemParams = builder.a;
                                itemParams.v = businessTypeNames;
                                itemParams.J = multiChoiceListener;
                                itemParams.F = (boolean[]) checkedItems.element;
                                itemParams.G = true;
                                BusinessTypeConfirmListener businessTypeConfirmListener = new BusinessTypeConfirmListener(fragment);
                                AlertController.b buttonParams = builder.a;
                                buttonParams.i = "Select";
                                buttonParams.k = businessTypeConfirmListener;
                                buttonParams.l = "Clear";
                                buttonParams.n = null;
                                k_2 dialog = builder.a();
                                Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
                                fragment.subCatDialog = dialog;
                                k_2 subCatDialog = fragment.subCatDialog;
                                if (subCatDialog == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("subCatDialog");
                                    throw null;
                                }
                                subCatDialog.show();
                                subCatDialog = fragment.subCatDialog;
                                if (subCatDialog == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("subCatDialog");
                                    throw null;
                                }
                                // As with categories, Clear is wired after show() and shares the
                                // checkedItems holder.
                                Button clearButton = subCatDialog.b(-2);
                                if (clearButton != null) {
                                    clearButton.setOnClickListener(new ClearSelectionListener(fragment, checkedItems));
                                }
                                // Submit follows the business type selection as it stood when the
                                // picker opened.
                                fragment.setSubmitEnabled(!fragment.selectedBusinessTypes.isEmpty());
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    return;
                }
            }
            default:
                throw null;
        }
    }
}
