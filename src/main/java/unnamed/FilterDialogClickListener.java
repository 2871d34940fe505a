/*
 * Handles clicks on the three controls of the company-list filter. Its kind selects the action,
 * and it works on selections, lists, dialogs and helpers stored as fields of a
 * CompanyListingFragment. Kind 0 empties both selections, restores the default label texts, runs
 * the search again and dismisses the filter dialog. Kinds 1 and 2 build a multi-choice AlertDialog
 * from the fragment's business types or categories, pre-check the items already selected, and give
 * a working copy of the selection to separate choice, confirm and clear listeners. After the
 * dialog is shown they rewrite the summary label from the current selection and pass whether
 * anything is selected to setDialogButtonEnabled.
 */
package unnamed;

import app.ui.dialog.BusinessFilterConfirmListener;
import app.ui.dialog.ClearBusinessTypesClickListener;
import app.ui.dialog.CategoryChoiceListener;
import app.ui.dialog.CategoryConfirmListener;
import app.ui.dialog.ClearCategoriesClickListener;
import app.ui.dialog.CompanyListingFragment;
import app.ui.dialog.BusinessFilterChoiceListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.crash.ViewIds;

import com.lanvonex.models.BusinessType;
import com.lanvonex.models.Category;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Ref;

public final class FilterDialogClickListener implements View.OnClickListener {
    public final Object fragment;
    /**
     * The view that holds the filter labels, cast to View where it is used. Kinds 1 and 2 check it
     * for null before writing a summary.
     */
    public final Object rootView;
    // 0: reset all filters, 1: business type picker, 2: sub-category picker
    public final int kind;

    public FilterDialogClickListener(final int kind, final Object fragment, final Object rootView) {
        this.kind = kind;
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind) {
            // Both selections are emptied before searchCompanies is called, so any read of them
            // during that call finds them empty.
            case 0:
                ((CompanyListingFragment) fragment).selectedBusinessTypes.clear();
                ((CompanyListingFragment) fragment).selectedCategories.clear();
                final TextView businessTypeLabel = (TextView) ((View) rootView).findViewById(ViewIds.companyListFilterBusinessTxt);
                // A label that is not found under rootView is skipped, and the other label is
                // still reset.
                if (businessTypeLabel != null) {
                    businessTypeLabel.setText("Business Type");
                }
                final TextView categoryLabel = (TextView) ((View) rootView).findViewById(ViewIds.companyListFilterCategoryTxt);
                if (categoryLabel != null) {
                    categoryLabel.setText("Sub-Category");
                }

                ((CompanyListingFragment) fragment).searchCompanies();
                final Dialog filterDialog = ((CompanyListingFragment) fragment).filterDialog;
                // When filterDialog is null, only the selections, labels and search are affected.
                if (filterDialog != null) {
                    filterDialog.dismiss();
                }
                return;
            case 1: {
                // No dialog is built while the activity is finishing, nor before businessTypes has
                // been loaded.
                if (!((CompanyListingFragment) fragment).mActivity.isFinishing()) {
                    if (((CompanyListingFragment) fragment).businessTypes == null) {
                        return;
                    }

                    // The three listeners below share this copy and do not receive
                    // selectedBusinessTypes itself.
                    ArrayList tempBusinessList = new ArrayList(((CompanyListingFragment) fragment).selectedBusinessTypes);
                    final CharSequence[] businessNameArray = new CharSequence[((CompanyListingFragment) fragment).businessTypes.size()];

                    // holder for the checked states, handed on to the Clear button listener
                    final Ref.ObjectRef<boolean[]> checkedRef = new Ref.ObjectRef<>();
                    // Both arrays are sized from businessTypes, so index i names and checks the
                    // same item. For example, types [A, B, C] with B selected give names [A, B, C]
                    // and checks [false, true, false]. Membership uses the selection's contains,
                    // so it relies on the item's equals.
                    checkedRef.element = new boolean[((CompanyListingFragment) fragment).businessTypes.size()];

                    int position = 0;

                    for (int total = ((CompanyListingFragment) fragment).businessTypes.size(); position < total; ++position) {
                        businessNameArray[position] = ((CompanyListingFragment) fragment).businessTypes.get(position).getBusinessTypeName();
                        final boolean[] checked = checkedRef.element;
                        checked[position] = ((CompanyListingFragment) fragment).selectedBusinessTypes.contains(((CompanyListingFragment) fragment).businessTypes.get(position));
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(((CompanyListingFragment) fragment).mActivity);
                    builder.setTitle("Select Business Type :");
                    builder.setMultiChoiceItems(businessNameArray, checkedRef.element, new BusinessFilterChoiceListener((CompanyListingFragment) fragment, tempBusinessList));
                    builder.setPositiveButton("Select", new BusinessFilterConfirmListener((CompanyListingFragment) fragment, tempBusinessList, (View) rootView));
                    // No handler is set here, but declaring the button makes the dialog create it,
                    // so it can be fetched once the dialog is shown.
                    builder.setNegativeButton("Clear", null);
                    ((CompanyListingFragment) fragment).alertDialog = builder.create();
                    Dialog alertDialog = ((CompanyListingFragment) fragment).alertDialog;

                    // AlertDialog only builds its buttons when it is shown, so getButton has to
                    // come after this call.
                    alertDialog.show();
                    Button negButton = null;
                    // BUTTON_NEGATIVE is the Clear button.
                    AlertDialog dialog = ((CompanyListingFragment) fragment).alertDialog;

                    // the Clear button gets its own listener so that it does not close the dialog
                    negButton = dialog != null ? dialog.getButton(DialogInterface.BUTTON_NEGATIVE) : null;
                    if (negButton != null) {
                        // Passing checkedRef gives the clear listener the same boolean array the
                        // dialog was built with.
                        negButton.setOnClickListener(new ClearBusinessTypesClickListener((CompanyListingFragment) fragment, tempBusinessList, checkedRef, (View) rootView));
                    }

                    // isEmpty() ^ true is just a negation. The summary is rebuilt only when
                    // something is selected, and with no selection the label keeps whatever text
                    // it already has.
                    if (((CompanyListingFragment) fragment).selectedBusinessTypes.isEmpty() ^ true) {
                        ArrayList finalIds = new ArrayList();

                        BusinessType it;
                        // Names are collected in the iteration order of selectedBusinessTypes.
                        for (Iterator e = ((CompanyListingFragment) fragment).selectedBusinessTypes.iterator(); e.hasNext(); finalIds.add(it.getBusinessTypeName())) {
                            it = (BusinessType) e.next();
                        }

                        String textToDisplay = "";
                        if (rootView != null) {

                            TextView summaryLabel = (TextView) ((View) rootView).findViewById(ViewIds.companyListFilterBusinessTxt);
                            if (summaryLabel != null) {


                                int nameCount = finalIds.size();
                                // Names are joined with a comma and a space, with nothing after
                                // the last one. For example, [Retail, Food] becomes "Retail,
                                // Food".
                                for (int nameIndex = 0; nameIndex < nameCount; ++nameIndex) {
                                    textToDisplay = textToDisplay + (String) finalIds.get(nameIndex);
                                    if (nameIndex < finalIds.size() - 1) {
                                        textToDisplay = textToDisplay + ", ";
                                    }
                                }

                                summaryLabel.setText(textToDisplay);
                            }

                        }
                    }

                    ((CompanyListingFragment) fragment).setDialogButtonEnabled(((CompanyListingFragment) fragment).selectedBusinessTypes.isEmpty() ^ true);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                // Kind 2 follows kind 1 step by step with categories in place of business types.
                // The only difference is that the checked array goes straight to
                // ClearCategoriesClickListener, not through a reference holder.
                if (!((CompanyListingFragment) fragment).mActivity.isFinishing()) {
                    if (((CompanyListingFragment) fragment).categories == null) {
                        return;
                    }

                    // As in kind 1, the choice, confirm and clear listeners share this copy and do
                    // not receive selectedCategories.
                    final ArrayList tempCategoryList = new ArrayList(((CompanyListingFragment) fragment).selectedCategories);

                    final CharSequence[] categoryNameArray = new CharSequence[((CompanyListingFragment) fragment).categories.size()];
                    final boolean[] checked = new boolean[((CompanyListingFragment) fragment).categories.size()];

                    int position = 0;

                    for (int total = ((CompanyListingFragment) fragment).categories.size(); position < total; ++position) {
                        categoryNameArray[position] = ((CompanyListingFragment) fragment).categories.get(position).getCategoryName();
                        // Index i of the names and of the checks refers to the same category. A
                        // category counts as checked when selectedCategories contains an equal
                        // one.
                        checked[position] = ((CompanyListingFragment) fragment).selectedCategories.contains(((CompanyListingFragment) fragment).categories.get(position));
                    }

                    final AlertDialog.Builder builder = new AlertDialog.Builder(((CompanyListingFragment) fragment).mActivity);
                    builder.setTitle("Select Sub-Categories :");
                    builder.setMultiChoiceItems(categoryNameArray, checked,
                            new CategoryChoiceListener((CompanyListingFragment) fragment, tempCategoryList));
                    builder.setPositiveButton("Select", new CategoryConfirmListener((CompanyListingFragment) fragment, tempCategoryList, (View) rootView));
                    builder.setNegativeButton("Clear", null);
                    ((CompanyListingFragment) fragment).alertDialog = builder.create();
                    Dialog alertDialog = ((CompanyListingFragment) fragment).alertDialog;

                    // Shown before the button is fetched, because AlertDialog creates its buttons
                    // only when shown.
                    alertDialog.show();

                    // the Clear button gets its own listener so that it does not close the dialog
                    Button negativeButton = null;
                    if (((CompanyListingFragment) fragment).alertDialog != null) {
                        negativeButton = ((CompanyListingFragment) fragment).alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    }

                    if (negativeButton != null) {
                        negativeButton.setOnClickListener(new ClearCategoriesClickListener((CompanyListingFragment) fragment, tempCategoryList, checked, ((View) rootView)));
                    }

                    // The category summary is rebuilt only when at least one category is selected,
                    // otherwise the label keeps its current text.
                    if (((CompanyListingFragment) fragment).selectedCategories.isEmpty() ^ true) {
                        ArrayList finalIds = new ArrayList();

                        Category it;
                        for (Iterator e = ((CompanyListingFragment) fragment).selectedCategories.iterator(); e.hasNext(); finalIds.add(it.getCategoryName())) {
                            it = (Category) e.next();
                        }

                        String textToDisplay = "";
                        if (rootView != null) {

                            TextView summaryLabel = (TextView) ((View) rootView).findViewById(ViewIds.companyListFilterCategoryTxt);
                            if (summaryLabel != null) {


                                int nameCount = finalIds.size();
                                // The join works as in kind 1, so one selected name appears on its
                                // own with no trailing comma.
                                for (int nameIndex = 0; nameIndex < nameCount; ++nameIndex) {
                                    textToDisplay = textToDisplay + (String) finalIds.get(nameIndex);
                                    if (nameIndex < finalIds.size() - 1) {
                                        textToDisplay = textToDisplay + ", ";
                                    }
                                }

                                summaryLabel.setText(textToDisplay);
                            }

                        }
                    }

                    ((CompanyListingFragment) fragment).setDialogButtonEnabled(((CompanyListingFragment) fragment).selectedCategories.isEmpty() ^ true);
                    return;
                } else {
                    return;
                }
            }

        }


        // Any kind other than 0, 1 or 2 reaches this line, and throwing null raises a
        // NullPointerException.
        throw  null;
    }
}
