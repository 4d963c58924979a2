/*
 * Controller for the auto-journal item screen. start builds the panel, wires its listeners, then
 * loads this company's items through a "get" request to AutoJournalItemManager and lists them in
 * the combo. Choosing an item shows its stored company and item in the reference controls. Settle
 * checks the input, asks for confirmation, sends an "entry" request, then reloads the list. Cancel
 * re-runs the selection handler, which puts back the selected item's stored values. Every handler
 * reads and writes the one shared mainView.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.pc.difine.AutoJournalItemAccount;
import jp.co.zaltefen.trans2.pc.model.journal.AutoJournalItem;
import jp.co.zaltefen.trans2.pc.model.journal.AutoJournalItemManager;
import jp.co.zaltefen.trans2.pc.model.journal.AutoJournalItemSearchCondition;

public class MPC0210AutoJournalItemMasterPanelCtrl extends TController {

    protected MPC0210AutoJournalItemMasterPanel mainView = null;

    /**
     * createMainView must come first, because initMainView writes to mainView's controls. Any
     * failure in either step is passed to errorHandler.
     */
    public void start() {
        try {
            createMainView();
            initMainView();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    protected void createMainView() {
        mainView = new MPC0210AutoJournalItemMasterPanel();
        // The listeners are attached here, before initMainView fills the combo.
        addMainViewEvent();
    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    protected void initMainView() throws TException {

        AutoJournalItemSearchCondition cond = new AutoJournalItemSearchCondition();
        cond.setCompanyCode(getCompanyCode());

        List<AutoJournalItem> list = getAutoJournalItemList(cond);

        // With a null or empty result, the screen shows message I00341 and disables both buttons.
        // It returns without touching the combo.
        if (list == null || list.isEmpty()) {

            // 対象データが見つかりません
            super.showMessage("I00341");
            mainView.btnSettle.setEnabled(false);
            mainView.btnCancel.setEnabled(false);
            return;
        }
        // Clearing first stops the reload after an entry from adding every item a second time.
        mainView.cboItem.getComboBox().removeAllItems();
        for (AutoJournalItem autoJnlItem : list) {

            AutoJournalItemAccount acc = autoJnlItem.getAutoJournalItemAccount();
            // Each combo entry keeps the whole AutoJournalItem as its value. An item with no
            // account shows empty text.
            mainView.cboItem.getComboBox().addTextValueItem(autoJnlItem, acc == null ? "" : getWord(acc.name));
        }
    }

    protected List<AutoJournalItem> getAutoJournalItemList(AutoJournalItemSearchCondition condition) throws TException {
        // The server's reply to the "get" request is cast straight to a list of AutoJournalItem.
        List<AutoJournalItem> list = (List<AutoJournalItem>) request(getModelClass(), "get", condition);
        return list;
    }

    protected void addMainViewEvent() {
        mainView.btnSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Each click handler catches its own exceptions, so the default cursor is set back
                // even when the action fails.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        mainView.btnCancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCancel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        mainView.cboItem.getComboBox().addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // Only SELECTED events are acted on, so the matching DESELECTED event of a change
                // does not run the handler a second time.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    cboItem_itemStateChanged();
                    mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });
    }

    protected void btnSettle_Click() {
        try {
            // The request is sent only if validation passes and the user confirms Q00011. Either
            // refusal returns without saving.
            if (!isInputCorrect()) {
                return;
            }
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            AutoJournalItem bean = getInputtedAutoJournalItem();

            request(getModelClass(), "entry", bean);

            // Reloading after the entry rebuilds the combo from the server's current data.
            initMainView();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    protected void btnCancel_Click() {

        try {
            // Cancel reloads the selected entry's stored company and item into the controls,
            // replacing whatever was typed.
            cboItem_itemStateChanged();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    protected void cboItem_itemStateChanged() {
        try {
            // When nothing is selected, bean is null and the resulting exception is passed to
            // errorHandler.
            AutoJournalItem bean = (AutoJournalItem) mainView.cboItem.getSelectedItemValue();
            mainView.ctrlCompany.setEntity(bean.getPcCompany());
            mainView.ctrlItem.setEntity(bean.getItem());
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    protected AutoJournalItem getInputtedAutoJournalItem() {
        AutoJournalItem bean = new AutoJournalItem();
        bean.setCompanyCode(getCompanyCode());
        // Only the account comes from the selected combo entry. The company and item are taken
        // from what the controls now hold.
        bean.setAutoJournalItemAccount(((AutoJournalItem) mainView.cboItem.getSelectedItemValue()).getAutoJournalItemAccount());
        bean.setItem(mainView.ctrlItem.getEntity());
        bean.setPcCompany(mainView.ctrlCompany.getEntity());
        return bean;
    }

    protected Class getModelClass() {
        return AutoJournalItemManager.class;
    }

    // 入力チェック
    protected boolean isInputCorrect() {

        // The checks run in screen order. The first empty field shows I00037 with that field's
        // word, gets the focus, and stops the save by returning false.
        if (mainView.ctrlCompany.isEmpty()) {
            // 連結会社コード未入力
            showMessage(mainView, "I00037", "C01052");
            mainView.ctrlCompany.requestTextFocus();
            return false;
        }

        // 連結科目
        if (mainView.ctrlItem.isEmpty()) {
            showMessage(mainView, "I00037", "C00077");
            mainView.ctrlItem.ctrlItemReference.requestTextFocus();
            return false;
        }
        return true;
    }
}
