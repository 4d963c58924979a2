/*
 * Drives the ship cost dialog on behalf of the payment slip panel controller. createScView builds
 * the dialog and wires its buttons, and setScCostDetails supplies detail rows already on the slip.
 * show blocks while the modal dialog is open and returns whether settle completed; getSelectedList
 * then gives the checked rows. A search combines filters from the main panel and the dialog,
 * queries the manager through getScList, drops rows already on the slip and fills the table. Both
 * handlers first set mainCtrl.mode, which checkInput and getSearchCondition switch on, so this
 * mode is state shared with the main controller.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentScSearchCondition;
import jp.co.zaltefen.trans2.sc.model.payment.SC_SIHA_DTL;
import jp.co.zaltefen.trans2.sc.ui.SC0020PaymentSlipCostDialog.SHIP_COST_DTL;

/**
 * 経費
 */
public class SC0020PaymentSlipCostDialogCtrl extends TController {

    /** 経費 */
    protected SC0020PaymentSlipCostDialog dialog = null;

    /** 支払伝票入力画面コントローラ */
    protected SC0020PaymentSlipPanelCtrl mainCtrl = null;

    /** 支払伝票入力画面 */
    protected SC0020PaymentSlipPanel mainView = null;

    /** 支払データ */
    protected List<SC_SIHA_DTL> scPaymentList = null;

    /** 除外する支払データ */
    protected List<SC_SIHA_DTL> exceptList = null;

    /** 選択フラグ */
    protected boolean option = false;

    /**
     * コンストラクター
     * 
     * @param ctrl
     */
    public SC0020PaymentSlipCostDialogCtrl(SC0020PaymentSlipPanelCtrl ctrl) {
        // mainView is taken once from the controller at construction.
        mainCtrl = ctrl;
        mainView = ctrl.mainView;
    }

    /**
     * 画面生成
     */
    protected void createScView() {

        // 画面生成
        dialog = new SC0020PaymentSlipCostDialog(mainCtrl.getPanel().getParentFrame(), true);
        dialog.setTitle(getWord("CSC141"));

        // Settle stays disabled until a search puts rows in the table.
        setButtonEnabled(false);

        // 品名グループ初期化
        dialog.ctrlItemGrp.setCompanyCode(mainView.ctrlCompanyVessel.getCompanyCode()); // 会社コード

        // イベント追加
        addScViewEvent();
    }

    /**
     * イベント追加
     */
    protected void addScViewEvent() {

        // 検索ボタン押下
        dialog.btnSearch.addActionListener(new ActionListener() {

            // The handlers catch their own exceptions, so the default cursor is always restored
            // afterwards.
            public void actionPerformed(ActionEvent e) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 確定ボタン押下
        dialog.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタン押下
        dialog.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                close();
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 検索ボタン押下
     */
    protected void btnSearch_Click() {
        try {
            // The mode must be set before checkInput and getSearchCondition, because both branch
            // on it.
            mainCtrl.mode = SC0020PaymentSlipPanelCtrl.Mode.SEARCH_SC;
            // 入力チェック
            if (!checkInput()) {
                return;
            }

            // 検索条件を保持
            PaymentScSearchCondition condition = getSearchCondition();

            // 取得前に画面のテーブルをクリアする
            dialog.ssShipCost.removeRow();

            // ボタン制御
            setButtonEnabled(false);

            // The manager result is cast unchecked; it must be a mutable list because rows are
            // removed from it below.
            @SuppressWarnings("unchecked")
            List<SC_SIHA_DTL> list = (List<SC_SIHA_DTL>) request(mainCtrl.getManagerClass(), "getScList",
                    new Object[] { condition });

            // 除外する経費データをリストから取り除く
            SC_SIHA_DTL dtl = null;

            // The list is walked from the end, so removing the current element only shifts rows
            // already visited.
            for (int row = list.size() - 1; row >= 0; row--) {

                dtl = list.get(row);

                // 既に計上済みの支払データがない場合は非処理
                if (exceptList == null || exceptList.size() == 0) {
                    break;
                }

                for (SC_SIHA_DTL exceptDtl : exceptList) {
                    // NOと連番が同じ場合は削除対象
                    if (dtl.getOrderNo().equals(exceptDtl.getOrderNo()) && dtl.getSeqNoSc() == exceptDtl.getSeqNoSc()) {
                        list.remove(dtl);
                        break;
                    }
                }
            }

            // If every row was filtered out, the message is shown and settle stays disabled.
            if (list.isEmpty()) {
                showMessage(dialog, "I00022"); // 対象データなし
                return;
            }

            // テーブルにセット
            for (SC_SIHA_DTL detail : list) {
                dialog.ssShipCost.addRow(getRow(detail));
            }

            // ボタン制御
            setButtonEnabled(true);

            // The first row is pre-selected once the rows are in the table.
            dialog.ssShipCost.setRowSelection(0);

        } catch (Exception e) {
            // Any failure leaves settle disabled so stale rows cannot be settled.
            setButtonEnabled(false);
            errorHandler(e);
        }
    }

    /**
     * 決定ボタン押下
     */
    protected void btnSettle_Click() {
        try {
            // The mode is switched so that checkInput runs the selection checks.
            mainCtrl.mode = SC0020PaymentSlipPanelCtrl.Mode.SETTLE_SC;
            // 入力チェック
            if (!checkInput()) {
                return;
            }

            // 選択データを取得
            reflectData();

            // option becomes true only after the checks and reflectData succeed; show returns this
            // flag.
            option = true;

            // 画面を閉じる
            close();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 検索結果反映
     */
    protected void reflectData() {
        // Builds a new list from the bean column of each row whose CHECK value is true, in table
        // order; for example, checking rows 0 and 2 of 3 gives a two-element list.
        List<SC_SIHA_DTL> list = new ArrayList<SC_SIHA_DTL>();

        int row = dialog.ssShipCost.getRowCount();

        for (int i = 0; i < row; i++) {

            if ((Boolean) dialog.ssShipCost.getRowValueAt(i, SHIP_COST_DTL.CHECK)) {

                list.add((SC_SIHA_DTL) dialog.ssShipCost.getRowValueAt(i, SHIP_COST_DTL.bean));
            }
        }

        scPaymentList = list;
    }

    /**
     * 選択データの取得
     * 
     * @return scPaymentList
     */
    public List<SC_SIHA_DTL> getSelectedList() {
        // The list stays null unless a successful settle has run reflectData.
        return scPaymentList;
    }

    /**
     * 入力チェック
     * 
     * @return true:OK
     */
    protected boolean checkInput() {
        int maxRows = 0;
        SC_SIHA_DTL bean = null;
        boolean isChecked = false;
        int count = 0;

        switch (mainCtrl.mode) {
            case SEARCH_SC:
                // In search mode, the due date range must pass isSmallerFrom; otherwise focus
                // moves to the From field and the search stops.
                if (!dialog.ctrlDueDate.isSmallerFrom()) {
                    showMessage(dialog.getParentFrame(), "I00326", new Object[] { "C01100" }); // From
                    dialog.ctrlDueDate.dateFrom.requestFocus();
                    return false;
                }
                break;

            case SETTLE_SC:
                // In settle mode, an empty table and a table with nothing checked both raise the
                // same message.
                maxRows = dialog.ssShipCost.getRowCount();

                // 0件の場合
                if (maxRows == 0) {
                    showMessage(dialog.getParentFrame(), "I00096", new Object[] { "C00516" });
                    return false;
                }

                for (int row = 0; row < maxRows; row++) {
                    isChecked = dialog.ssShipCost.getRowValueAt(row, SHIP_COST_DTL.CHECK).equals(true);

                    if (isChecked) {
                        count++;
                    }

                    if (isChecked) {
                        bean = (SC_SIHA_DTL) dialog.ssShipCost.getRowValueAt(row, SHIP_COST_DTL.bean);

                        // Every checked row must have a ship item. The first checked row without
                        // one stops the check, and the message shows its group and item names.
                        if (bean.getShipItem() == null) {
                            showMessage(dialog.getParentFrame(), "I00557",
                                    new Object[] { (bean.getGrpNames() + " - " + bean.getItmNames()) });
                            return false;
                        }
                    }
                }

                // 1件も選択されていない場合
                if (count == 0) {
                    showMessage(dialog.getParentFrame(), "I00096", new Object[] { "C00516" });
                    return false;
                }
                break;

            default:
                break;
        }

        // Any mode other than the two above passes without checks.
        return true;
    }

    /**
     * 確定ボタン制御
     * 
     * @param isEnabled
     */
    protected void setButtonEnabled(boolean isEnabled) {
        // 決定
        dialog.btnSettle.setEnabled(isEnabled);
    }

    /**
     * 検索条件オブジェクト生成
     * 
     * @return 検索参照クラス
     */
    protected PaymentScSearchCondition getSearchCondition() {

        // Only SEARCH_SC fills the condition; any other mode returns an empty condition object.
        PaymentScSearchCondition condition = new PaymentScSearchCondition();

        switch (mainCtrl.mode) {
            case SEARCH_SC:
                condition.setOwnCode(mainView.ctrlCompanyVessel.ctrlCompany.getCode()); // 自社
                condition.setVesselCode(mainView.ctrlCompanyVessel.ctrlVessel.getCode()); // 船
                condition.setCustomerCode(mainView.ctrlCustomer.getCode()); // 支払先
                condition.setCurCode(mainView.ctrlCurrency.getCode()); // 通貨
                condition.setOdType((ODType) mainView.ctrlOD.getSelected()); // 輸出入
                condition.setSihaDueDateFrom(dialog.ctrlDueDate.dateFrom.getValue()); // 支払日(開始)
                condition.setSihaDueDateTo(dialog.ctrlDueDate.dateTo.getValue()); // 支払日(終了)

                // 経費タイプ
                if (ShipCostType.BLANK != (ShipCostType) dialog.ctrlShipCost.getSelectedItemValue()) {
                    condition.setShipCostType((ShipCostType) dialog.ctrlShipCost.getSelectedItemValue());
                }

                // 部門
                if (!Util.isNullOrEmpty(dialog.ctrlDepartment.getCode())) {
                    condition.setDepCode(dialog.ctrlDepartment.getCode());
                }
                condition.setItemGrpCode(dialog.ctrlItemGrp.getCode()); // 品名グループ

                // 伝票番号
                if (!Util.isNullOrEmpty(mainView.ctrlSlipNo.getValue())) {
                    condition.setDenNo(mainView.ctrlSlipNo.getValue());
                }
                break;

            default:
                break;
        }

        return condition;
    }

    /**
     * 明細行オブジェクト生成
     * 
     * @param detail
     * @return 明細行オブジェクト
     */
    protected List<Object> getRow(SC_SIHA_DTL detail) {

        // Values must be added in the enum's column order 0 to 15, ending with the detail object
        // for the bean column.
        List<Object> list = new ArrayList<Object>(SHIP_COST_DTL.values().length);

        Currency cur = mainView.ctrlCurrency.getEntity();
        list.add(false); // 選択
        list.add(detail.getOrderNo()); // 注文NO.
        list.add(detail.getRefNo()); // REF.NO.
        list.add(detail.getSeqNoSc()); // 連番
        // Amounts are formatted with the decimal places of the currency selected on the main panel
        // when the row is built.
        list.add(NumberFormatUtil.formatNumber(detail.getAmtLclEst(), cur.getDecimalPoint())); // 予定金額
        list.add(NumberFormatUtil.formatNumber(detail.getAmtLcl(), cur.getDecimalPoint())); // 計上額
        list.add(getWord(ShipCostType.get(detail.getScKbn()).getName())); // 経費タイプ
        list.add(detail.getGrpCode()); // 品名グループコード
        list.add(detail.getGrpNames()); // 品名グループ名
        list.add(detail.getItmNames()); // 品名
        list.add(DateUtil.toYMDString(detail.getOrder().getOrderdate())); // 注文日
        list.add(DateUtil.toYMDString(detail.getOrder().getDeldate())); // 入荷日
        list.add(detail.getOrder().getPort()); // 輸入港
        list.add(detail.getRemark()); // 備考
        list.add(DateUtil.toYMDString(detail.getDueDate())); // 支払日

        list.add(detail); // データモデル

        return list;
    }

    /**
     * ダイアログを表示します。
     * 
     * @return true:あり false:なし
     */
    public boolean show() {

        // setLocationRelativeTo(null) centers the dialog on the screen.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

        // 選択結果を返す
        return option;
    }

    /**
     * 経費画面を閉じる
     */
    protected void close() {
        // The dialog is hidden, not disposed, which ends the blocking setVisible call in show.
        dialog.setVisible(false);
    }

    /**
     * すでに支払伝票に計上済みのデータ
     * 
     * @param list
     */
    public void setScCostDetails(List<SC_SIHA_DTL> list) {
        // The list is kept by reference and checked at every search to exclude matching rows.
        exceptList = list;
    }
}
