/*
 * Click handler for a listing form fragment that opens one of two multi-choice pickers, chosen by
 * the action code given at construction: 0 for categories and 1 for business types. Each path
 * first checks that an industry is chosen and that the option list is non-empty. It then builds
 * parallel arrays of names and checked flags from the fragment's lists and shows an AlertDialog
 * stored in the fragment's subCatDialog. Finally it wires the Clear button and sets the submit
 * button from the current selection. Item toggles and the Select button go to listener objects
 * that each receive the fragment.
 */
package unnamed;

import app.ui.dialog.BusinessTypeConfirmListener;
import app.ui.dialog.CategoryMultiChoiceListener;
import app.ui.dialog.CategorySelectionConfirmListener;
import app.ui.dialog.ClearCategorySelectionListener;
import app.ui.dialog.ClearSelectionListener;
import app.ui.dialog.FreeListingFragment;
import app.ui.dialog.MultiChoiceListener;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * action picks the branch in onClick. target is cast to FreeListingFragment by both branches, so a
 * target of any other type fails with ClassCastException.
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
                // The picker opens only when selectedCategory is set and categories is
                // non-empty. Otherwise a short toast asks for an industry and nothing
                // else happens.
                if (((FreeListingFragment) this.target).selectedCategory == null || ((FreeListingFragment) this.target).categories.isEmpty()) {
                    // requireAppContext supplies the toast's context. The same message is shown
                    // for a missing industry and for an empty category list.
                    Toast toast = Toast.makeText(FreeListingFragment.requireAppContext((FreeListingFragment) this.target), "Select Industry!!", Toast.LENGTH_SHORT);
                    toast.show();
                    Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                    return;
                } else {
                    FreeListingFragment fragment = (FreeListingFragment) this.target;
                    // With no attached activity, or with one that is finishing, the click reaches
                    // the plain return below without building any dialog.
                    if (fragment.getActivity() != null) {
                        Activity activity = fragment.getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        if (!activity.isFinishing()) {
                            // categoryNames and the flags array are parallel to
                            // fragment.categories, so index i of each refers to the same category.
                            // Example: categories [A, B, C] with selectedCategories holding only B
                            // gives names [A, B, C] and flags [false, true, false], so B opens
                            // already ticked.
                            int size = fragment.categories.size();
                            CharSequence[] categoryNames = new CharSequence[size];
                            // The flags array is held in a Ref.ObjectRef. This branch unwraps it
                            // and passes the array itself to both the dialog and
                            // ClearCategorySelectionListener, so they share one array.
                            Ref.ObjectRef checkedItems = new Ref.ObjectRef();
                            checkedItems.element = new boolean[fragment.categories.size()];
                            i = 0;
                            int categoryCount = fragment.categories.size();
                            while (i < categoryCount) {
                                categoryNames[i] = fragment.categories.get(i).getCategoryName();
                                ((boolean[]) checkedItems.element)[i] = fragment.selectedCategories.contains(fragment.categories.get(i));
                                i++;
                            }
                            FragmentActivity fragmentActivity = fragment.getActivity();
                            if (fragmentActivity != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
                                builder.setTitle("Select Categories :");
                                CategoryMultiChoiceListener categoryMultiChoiceListener = new CategoryMultiChoiceListener(fragment);
                                // Each tick or untick of an item is reported to
                                // CategoryMultiChoiceListener, which is built around the fragment.
                                builder.setMultiChoiceItems(categoryNames, (boolean[]) checkedItems.element, categoryMultiChoiceListener);
                                CategorySelectionConfirmListener categorySelectionConfirmListener = new CategorySelectionConfirmListener(fragment);
                                builder.setPositiveButton("Select", categorySelectionConfirmListener);
                                // A null listener here only creates the button; its click handling
                                // is set after show().
                                builder.setNegativeButton("Clear", null);
                                AlertDialog dialog = builder.create();
                                Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
                                // The dialog is stored in the fragment's subCatDialog, the same
                                // field the business-type branch writes. The field therefore holds
                                // whichever picker this class opened last.
                                fragment.subCatDialog = dialog;
                                AlertDialog subCatDialog = fragment.subCatDialog;
                                if (subCatDialog != null) {
                                    subCatDialog.show();
                                    subCatDialog = fragment.subCatDialog;
                                    if (subCatDialog != null) {
                                        // The Clear handler is attached only after show(), to the
                                        // negative button. If that returns null, Clear gets
                                        // no handler from this code.
                                        Button clearButton = subCatDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                        if (clearButton != null) {
                                            clearButton.setOnClickListener(new ClearCategorySelectionListener(fragment, (boolean[]) checkedItems.element));
                                        }
                                        // Submit is enabled only when at least one category is
                                        // already selected as the dialog opens. Changes made
                                        // inside the dialog are left to the listeners.
                                        fragment.setSubmitEnabled(!fragment.selectedCategories.isEmpty());
                                        return;
                                    }
                                    // These throws run only if subCatDialog reads back as null
                                    // right after being set. Each raises
                                    // UninitializedPropertyAccessException naming the field.
                                    Intrinsics.throwUninitializedPropertyAccessException("subCatDialog");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("subCatDialog");
                                throw null;
                            }
                            // getActivity returned non-null a moment earlier; a null here raises
                            // NullPointerException.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    return;
                }
            }
            // Mirrors case 0 for business types. businessTypes supplies the names through
            // getBusinessTypeName and selectedBusinessTypes supplies the ticks.
            // MultiChoiceListener handles toggles and BusinessTypeConfirmListener handles Select.
            case 1: {
                // As in case 0, selectedCategory must be set, so an empty businessTypes list and a
                // missing industry give the same toast.
                if (((FreeListingFragment) this.target).selectedCategory == null || ((FreeListingFragment) this.target).businessTypes.isEmpty()) {
                    Toast toast = Toast.makeText(FreeListingFragment.requireAppContext((FreeListingFragment) this.target), "Select Industry!!", Toast.LENGTH_SHORT);
                    toast.show();
                    Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                    return;
                } else {
                    FreeListingFragment fragment = (FreeListingFragment) this.target;
                    if (fragment.getActivity() != null) {
                        Activity activity = fragment.getActivity();
                        if (activity == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        if (!activity.isFinishing()) {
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
                            FragmentActivity fragmentActivity = fragment.getActivity();
                            if (fragmentActivity != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
                                builder.setTitle("Select Business Type :");
                                MultiChoiceListener multiChoiceListener = new MultiChoiceListener(fragment);
                                builder.setMultiChoiceItems(businessTypeNames, (boolean[]) checkedItems.element, multiChoiceListener);
                                BusinessTypeConfirmListener businessTypeConfirmListener = new BusinessTypeConfirmListener(fragment);
                                builder.setPositiveButton("Select", businessTypeConfirmListener);
                                builder.setNegativeButton("Clear", null);
                                AlertDialog dialog = builder.create();
                                Intrinsics.checkExpressionValueIsNotNull(dialog, "builder.create()");
                                fragment.subCatDialog = dialog;
                                AlertDialog subCatDialog = fragment.subCatDialog;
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
                                Button clearButton = subCatDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                if (clearButton != null) {
                                    // Unlike the category branch, ClearSelectionListener receives
                                    // the ObjectRef holder rather than the array, so it reaches
                                    // the flags through checkedItems.element.
                                    clearButton.setOnClickListener(new ClearSelectionListener(fragment, checkedItems));
                                }
                                // Submit state here follows selectedBusinessTypes, not the
                                // category selection.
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
            // Any action code other than 0 or 1 raises NullPointerException, since Java throws
            // that for throw null.
            default:
                throw null;
        }
    }
}
