/*
 * Drives the receivable and payable settings screen: start builds the panel, wires the settle and
 * cancel buttons, loads the stored settings and shows the panel. Loading asks the server model
 * returned by getModelClass for getIncludeItemInfo with the company code, then pushes the returned
 * account entities, management division and tax code into the panel. Settling checks the editable
 * account levels and the tax code, asks for confirmation, copies every code into a new SCControl
 * and sends it with entry. Cancel just reruns the initialization, so unsaved edits are replaced by
 * the stored values.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager;

/**
 * 項目設定画面
 */
public class SC0080ControlMasterPanelCtrl extends TController {

    /** メイン画面 */
    protected SC0080ControlMasterPanel mainView = null;

    /**
     * 開始処理
     */
    public void start() {
        // Order matters: the panel must exist and have its listeners before initMainView fills it,
        // and it is shown only after loading. Any exception reaching here goes to errorHandler and
        // the panel is not shown.
        try {
            // 画面作成
            createMainView();

            // 初期化処理
            initMainView();

            // 画面表示
            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    public TPanelBusiness getPanel() {
        // Returns null until start has created the panel.
        return mainView;
    }

    /**
     * メイン画面作成処理
     */
    protected void createMainView() {

        // 画面作成
        mainView = new SC0080ControlMasterPanel(getCompany());

        // イベントを追加
        addMainViewEvent();
    }

    /**
     * メイン画面にイベント追加
     */
    protected void addMainViewEvent() {
        // 「決定」ボタン押下処理
        mainView.btnSettle.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                // The wait cursor is set before the handler and the default cursor restored after
                // it, so the cursor covers the handler's whole run on the event thread.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 「キャンセル」ボタン押下処理
        mainView.btnCancel.addActionListener(new ActionListener() {

            /**
             * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
             */
            @Override
            public void actionPerformed(ActionEvent e) {
                // Same cursor handling as settle, around the reinitialization.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCancel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 初期化処理
     */
    protected void initMainView() {

        // 本日セット
        mainView.ctrlApItemUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());
        // Each item group's search condition gets today's date as its valid term, refreshed every
        // time the screen is initialized, including after cancel.
        mainView.ctrlManagersItemUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());
        mainView.ctrlCharterersItemUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());
        mainView.ctrlNonReceiveItemUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());
        mainView.ctrlNonPaymentItemUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());
        mainView.ctrlAdjPaymentItemUnit.getSearchCondition().setValidTerm(Util.getCurrentDate());

        // Only the AP group's item condition is flagged with setPaymentItem(true); the other five
        // groups keep their default condition.
        mainView.ctrlApItemUnit.getSearchCondition().getItemCondition().setPaymentItem(true);

        // 結果データを取得
        setScControl();

    }

    /**
     * 債権債務設定情報取得
     */
    protected void setScControl() {
        // bean stays null if the request throws, which is why the combo and tax fields below are
        // set only when bean is non-null.
        SCControl bean = null;
        try {
            // 科目情報を取得する。
            bean = (SCControl) request(getModelClass(), "getIncludeItemInfo", new Object[] { getCompany().getCode() });
            // 科目情報を設定する。
            mainView.ctrlApItemUnit.setEntity(bean.getApItem());// 買掛金
            mainView.ctrlManagersItemUnit.setEntity(bean.getManagerItem());// 未払金（マネージャー）
            mainView.ctrlCharterersItemUnit.setEntity(bean.getChartererItem());// 未払金（チャーター船）

            mainView.ctrlNonReceiveItemUnit.setEntity(bean.getNonReceiveItem());// 未受金
            mainView.ctrlNonPaymentItemUnit.setEntity(bean.getNonPaymentItem());// 未払金
            mainView.ctrlAdjPaymentItemUnit.setEntity(bean.getAdjPaymentItem());// 調整仕訳

        } catch (TException e) {
            // A TException is reported and the method carries on; the account groups keep whatever
            // they held before.
            errorHandler(e);
        }

        // 画面にデータを設定する。
        if (bean != null) {
            // The stored vessel type is converted to a ManagementDivision and selected in the
            // combo, which holds only the divisions the company enables.
            ManagementDivision vessel = ManagementDivision.getDivision(bean.getVesselType());
            mainView.cmbctrlVessel.setSelectedItemValue(vessel);

            // 国税用税区分を設定する
            mainView.ctrlTaxReference.code.setValue(bean.getTaxCode());
            mainView.ctrlTaxReference.name.setValue(bean.getTaxName());
        }
    }

    /**
     * サーバのModelを取得する。
     * 
     * @return サーバのModel
     */
    protected Class getModelClass() {
        // Both the load request and the entry request target this class, so a subclass can
        // redirect them by overriding it.
        return SCControlManager.class;
    }

    /**
     * 確定ボタン押下処理
     */
    protected void btnSettle_Click() {
        try {
            // Validation stops at the first missing field, which has already shown its message and
            // taken focus.
            if (!checkInput()) {
                // 入力文字エラー
                return;
            }

            // Nothing is sent if the user declines the confirmation.
            if (!showConfirmMessage(mainView, "Q00004")) {
                return;
            }

            // 送信情報
            SCControl bean = getInputedItem();
            // 確定情報
            request(getModelClass(), "entry", new Object[] { bean });

            // 完了
            showMessage(mainView, "I00008");

        } catch (Exception e) {
            // The finally restores the default cursor even when a failure occurs; the listener
            // also restores it after this returns.
            errorHandler(e);
        } finally {
            mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * 入力チェック
     * 
     * @return 入力状況 true:エラーない false:エラーある
     */
    protected boolean checkInput() {

        // LinkedHashMap keeps insertion order, so the groups are checked left column top to
        // bottom, then the right column. The keys are the panels' message IDs, which are all
        // distinct, so no entry overwrites another.
        Map<String, TItemGroup> map = new LinkedHashMap<String, TItemGroup>();

        map.put(mainView.pnlApItem.getLangMessageID(), mainView.ctrlApItemUnit);
        map.put(mainView.pnlManagersItem.getLangMessageID(), mainView.ctrlManagersItemUnit);
        map.put(mainView.pnlCharterersItem.getLangMessageID(), mainView.ctrlCharterersItemUnit);
        map.put(mainView.pnlNonReceiveItem.getLangMessageID(), mainView.ctrlNonReceiveItemUnit);
        map.put(mainView.pnlNonPaymentItem.getLangMessageID(), mainView.ctrlNonPaymentItemUnit);
        map.put(mainView.pnlAdjPaymentItem.getLangMessageID(), mainView.ctrlAdjPaymentItemUnit);

        for (String wordID : map.keySet()) {
            TItemGroup ctrlItemGroup = map.get(wordID);
            // The panel's title word prefixes the message so the user can tell which group is
            // incomplete.
            String word = getWord(wordID);

            // Within a group the detail level is checked before the sub level and the item level,
            // and a level is required only when it is editable. For example, an editable empty sub
            // item in the AP group shows I00037 with the AP panel word in 【】 followed by the
            // sub-item button text, and focus moves to that field.
            if (ctrlItemGroup.ctrlDetailItemReference.isEditable() && ctrlItemGroup.ctrlDetailItemReference.isEmpty()) {
                showMessage(mainView, "I00037", "【" + word + "】" + ctrlItemGroup.ctrlDetailItemReference.btn.getText());
                ctrlItemGroup.ctrlDetailItemReference.requestTextFocus();
                return false;
            }

            if (ctrlItemGroup.ctrlSubItemReference.isEditable() && ctrlItemGroup.ctrlSubItemReference.isEmpty()) {
                showMessage(mainView, "I00037", "【" + word + "】" + ctrlItemGroup.ctrlSubItemReference.btn.getText());
                ctrlItemGroup.ctrlSubItemReference.requestTextFocus();
                return false;
            }

            if (ctrlItemGroup.ctrlItemReference.isEditable() && ctrlItemGroup.ctrlItemReference.isEmpty()) {
                showMessage(mainView, "I00037", "【" + word + "】" + ctrlItemGroup.ctrlItemReference.btn.getText());
                ctrlItemGroup.ctrlItemReference.requestTextFocus();
                return false;
            }

        }

        // 国税用税区分のチェック
        if (Util.isNullOrEmpty(mainView.ctrlTaxReference.getCode())) {
            // A null or empty tax code fails last, after all six groups pass.
            showMessage(mainView, "I00037", "C00573");
            mainView.ctrlTaxReference.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 入力内容取得
     * 
     * @return SCControl
     */
    protected SCControl getInputedItem() {
        // 送信情報
        SCControl bean = createSCControl();
        // Each group contributes three codes: Kmk from the item reference, Hkm from the sub-item
        // reference and Ukm from the detail reference.
        bean.setCompanyCode(getCompany().getCode());
        // The stored vessel type is the value field of the ManagementDivision selected in the
        // combo.
        bean.setVesselType(getVessel().value);
        // 買掛金
        bean.setApKmkCode(mainView.ctrlApItemUnit.ctrlItemReference.getCode());
        bean.setApHkmCode(mainView.ctrlApItemUnit.ctrlSubItemReference.getCode());
        bean.setApUkmCode(mainView.ctrlApItemUnit.ctrlDetailItemReference.getCode());
        // 未払金（マネージャー）
        bean.setManagerKmkCode(mainView.ctrlManagersItemUnit.ctrlItemReference.getCode());
        bean.setManagerHkmCode(mainView.ctrlManagersItemUnit.ctrlSubItemReference.getCode());
        bean.setManagerUkmCode(mainView.ctrlManagersItemUnit.ctrlDetailItemReference.getCode());
        // 未払金（チャーター船）
        bean.setChartererKmkCode(mainView.ctrlCharterersItemUnit.ctrlItemReference.getCode());
        bean.setChartererHkmCode(mainView.ctrlCharterersItemUnit.ctrlSubItemReference.getCode());
        bean.setChartererUkmCode(mainView.ctrlCharterersItemUnit.ctrlDetailItemReference.getCode());
        // 未受金
        bean.setNonReceiveKmkCode(mainView.ctrlNonReceiveItemUnit.ctrlItemReference.getCode());
        bean.setNonReceiveHkmCode(mainView.ctrlNonReceiveItemUnit.ctrlSubItemReference.getCode());
        bean.setNonReceiveUkmCode(mainView.ctrlNonReceiveItemUnit.ctrlDetailItemReference.getCode());
        // 未払金
        bean.setNonPaymentKmkCode(mainView.ctrlNonPaymentItemUnit.ctrlItemReference.getCode());
        bean.setNonPaymentHkmCode(mainView.ctrlNonPaymentItemUnit.ctrlSubItemReference.getCode());
        bean.setNonPaymentUkmCode(mainView.ctrlNonPaymentItemUnit.ctrlDetailItemReference.getCode());
        // 調整仕訳
        bean.setAdjPaymentKmkCode(mainView.ctrlAdjPaymentItemUnit.ctrlItemReference.getCode());
        bean.setAdjPaymentHkmCode(mainView.ctrlAdjPaymentItemUnit.ctrlSubItemReference.getCode());
        bean.setAdjPaymentUkmCode(mainView.ctrlAdjPaymentItemUnit.ctrlDetailItemReference.getCode());
        // 国税用税区分を設定する
        bean.setTaxCode(mainView.ctrlTaxReference.getCode());
        // Only the tax name is read through getNames; every other field here comes from getCode.
        bean.setTaxName(mainView.ctrlTaxReference.getNames());

        return bean;

    }

    /**
     * 初期化
     * 
     * @return bean 初期化
     */
    protected SCControl createSCControl() {
        // Factory for the bean that getInputedItem fills; overriding it substitutes another
        // SCControl subtype.
        return new SCControl();
    }

    /**
     * 船種類
     * 
     * @return ManagementDivision 船種類
     */
    protected ManagementDivision getVessel() {
        // The cast relies on the combo holding only ManagementDivision values, as vesselComboBox
        // adds.
        ManagementDivision selectedData = (ManagementDivision) mainView.cmbctrlVessel.getSelectedItemValue();

        return selectedData;
    }

    /**
     * キャンセルボタン押下処理
     */
    protected void btnCancel_Click() {
        // Cancel discards edits by reloading from the server and resetting the search conditions,
        // not by restoring a local copy.
        initMainView();
    }
}
