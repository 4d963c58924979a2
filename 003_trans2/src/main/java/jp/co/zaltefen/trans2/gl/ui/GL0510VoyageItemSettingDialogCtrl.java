/*
 * Controls the voyage item setting dialog. On construction it loads a map from voyage item type to
 * Item through the VoyageItemManager get request, shows each entry in its group, and queues focus
 * onto the deferred group's item code field. Settle validates the four groups in display order,
 * stopping at the first missing required reference. It then puts all four entities in a new map,
 * sends it as an entry request, reports completion and hides the dialog. Cancel only hides it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.gl.define.VoyageItemType;
import jp.co.zaltefen.trans2.gl.model.voyage.item.VoyageItemManager;
import jp.co.zaltefen.trans2.model.item.Item;

public class GL0510VoyageItemSettingDialogCtrl extends TController {

    public GL0510VoyageItemSettingDialog dialog = null;

    /**
     * The dialog field must be assigned before addEvent and initDialogView, since both use it.
     */
    public GL0510VoyageItemSettingDialogCtrl(TPanel mainView) {
        dialog = this.createDialog(mainView);
        this.addEvent();
        this.initDialogView();
    }

    protected GL0510VoyageItemSettingDialog createDialog(TPanel mainView) {
        return new GL0510VoyageItemSettingDialog(this.getCompany(), mainView.getParentFrame(), true);
    }

    protected void addEvent() {
        dialog.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        dialog.btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCancel_Click();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });
    }

    protected void initDialogView() {
        try {
            // invokeLater puts the focus request on the event queue instead of running it during
            // construction.
            EventQueue.invokeLater(new Runnable() {

                @Override
                public void run() {
                    dialog.ctrlDeferred.ctrlItemReference.code.requestFocus();
                }
            });

            setVoyageItem();

        } catch (Exception e) {
        }
    }

    protected void setVoyageItem() {

        try {
            @SuppressWarnings("unchecked")
            Map<VoyageItemType, Item> data = (Map<VoyageItemType, Item>) request(VoyageItemManager.class, "get");
            // A null map leaves all four groups as they are. A type missing from the map passes
            // null to that group's setEntity.
            if (data == null) {
                return;
            }

            dialog.ctrlDeferred.setEntity(data.get(VoyageItemType.Deferred));
            dialog.ctrlAccrued.setEntity(data.get(VoyageItemType.Accrued));
            dialog.ctrlPrepaid.setEntity(data.get(VoyageItemType.Prepaid));
            dialog.ctrlUnpaid.setEntity(data.get(VoyageItemType.Unpaid));

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * Checks run Deferred, Accrued, Prepaid, Unpaid, so the first incomplete group in that order
     * gets focus and the message.
     */
    protected boolean checkInput() {

        if (!checkItem(VoyageItemType.Deferred.getName(), dialog.ctrlDeferred)) {
            return false;
        }

        if (!checkItem(VoyageItemType.Accrued.getName(), dialog.ctrlAccrued)) {
            return false;
        }

        if (!checkItem(VoyageItemType.Prepaid.getName(), dialog.ctrlPrepaid)) {
            return false;
        }

        if (!checkItem(VoyageItemType.Unpaid.getName(), dialog.ctrlUnpaid)) {
            return false;
        }

        return true;
    }

    /**
     * The item reference is always required; the sub and detail references are required only while
     * their code fields are editable. Example: an empty item reference in the Accrued group
     * focuses its code field and shows I00037 with the translated Accrued title followed by that
     * reference button's text.
     */
    protected boolean checkItem(String title, TItemGroup ctrlItem) {

        if (ctrlItem.ctrlItemReference.isEmpty()) {
            ctrlItem.ctrlItemReference.code.requestFocus();
            showMessage(dialog,
                        "I00037",
                        getWord(title) + ctrlItem.ctrlItemReference.btn.getText());
            return false;
        }

        if (ctrlItem.ctrlSubItemReference.code.isEditable() && ctrlItem.ctrlSubItemReference.isEmpty()) {
            ctrlItem.ctrlSubItemReference.code.requestFocus();
            showMessage(dialog,
                        "I00037",
                        getWord(title) + ctrlItem.ctrlSubItemReference.btn.getText());
            return false;
        }

        if (ctrlItem.ctrlDetailItemReference.code.isEditable() && ctrlItem.ctrlDetailItemReference.isEmpty()) {
            ctrlItem.ctrlDetailItemReference.code.requestFocus();
            showMessage(dialog,
                        "I00037",
                        getWord(title) + ctrlItem.ctrlDetailItemReference.btn.getText());
            return false;
        }

        return true;
    }

    protected void btnSettle_Click() {
        try {
            if (!checkInput()) {
                return;
            }

            // A fresh map holding all four types is built on every save, so the entry request
            // receives every type, changed or not.
            Map<VoyageItemType, Item> data = new HashMap<VoyageItemType, Item>();

            data.put(VoyageItemType.Deferred, dialog.ctrlDeferred.getEntity());
            data.put(VoyageItemType.Accrued, dialog.ctrlAccrued.getEntity());
            data.put(VoyageItemType.Prepaid, dialog.ctrlPrepaid.getEntity());
            data.put(VoyageItemType.Unpaid, dialog.ctrlUnpaid.getEntity());

            request(VoyageItemManager.class, "entry", data);

            // The dialog is hidden only after the entry request and message complete. On an
            // exception errorHandler runs and the dialog stays open.
            showMessage("I00013");

            dialog.setVisible(false);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    protected void btnCancel_Click() {
        dialog.setVisible(false);
    }

    public void show() {
        dialog.setVisible(true);
    }

}
