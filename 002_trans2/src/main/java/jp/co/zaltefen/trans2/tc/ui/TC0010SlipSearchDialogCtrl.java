/*
 * Controller for the slip search dialog opened from the settlement slip panel. The constructor
 * builds the dialog, adds table columns, copies the parent's charterer and vessel values into the
 * search fields, disables several parent buttons and wires the three buttons. Search validates the
 * date fields, builds a condition from the dialog inputs and the parent's charter and settlement
 * flags, asks the parent's manager class for header rows, and fills the table, keeping each header
 * object in a hidden column. Enter loads the full slip for the selected header, pushes it into the
 * parent controller and view, hides the dialog and sets option to 1, which show() returns once
 * setVisible(true) comes back.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlip;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;

/**
 * TC検索ダイアログ コントローラクラス
 */
public class TC0010SlipSearchDialogCtrl extends TTableController {

    /** フラグ 0：キャンセル 1：決定 */
    protected int option = 0;

    /** 画面 */
    public TC0010SlipSearchDialog dialog = null;

    /** 親コントローラ */
    public TC0010SettlementSlipPanelCtrl mainCtrl = null;

    /** 親画面 */
    public TC0010SettlementSlipPanel mainView = null;

    /**
     * コンストラクタ
     *
     * @param mainCtrl 呼元のVC
     * @param isModify true:Modify
     */
    public TC0010SlipSearchDialogCtrl(TC0010SettlementSlipPanelCtrl mainCtrl, boolean isModify) {

        // mainView is taken from the parent controller before createDialog runs, because
        // createDialog reads mainView.getParentFrame().
        this.mainCtrl = mainCtrl;
        this.mainView = this.mainCtrl.mainView;

        // The dialog must exist before initDialog and addEvent run, since both read its fields.
        dialog = createDialog();
        initDialog();
        addEvent(isModify);
    }

    /**
     * ダイアログ生成
     *
     * @return View
     */
    protected TC0010SlipSearchDialog createDialog() {
        return new TC0010SlipSearchDialog(mainView.getParentFrame(), true);
    }

    /**
     * ダイアログ初期化
     */
    protected void initDialog() {
        // Charter mode changes only the header label of the third column (CTC0058 instead of
        // CTC0059); both branches bind the same keys and widths. The column order here must match
        // the order in which setDataList adds row values.
        if (!mainCtrl.isCharter()) {
            // 伝票番号
            getTable().addColumn(TC0010SlipSearchDialog.SC.SLIP_NO, "C00605", 151);
            // 伝票日付
            getTable().addColumn(TC0010SlipSearchDialog.SC.SLIP_DATE, "C00599", 74, 0);
            // 荷主
            getTable().addColumn(TC0010SlipSearchDialog.SC.CHARTERER, "CTC0059", 85);
        } else {
            // 伝票番号
            getTable().addColumn(TC0010SlipSearchDialog.SC.SLIP_NO, "C00605", 151);
            // 伝票日付
            getTable().addColumn(TC0010SlipSearchDialog.SC.SLIP_DATE, "C00599", 74, 0);
            // オーナー
            getTable().addColumn(TC0010SlipSearchDialog.SC.CHARTERER, "CTC0058", 85);
        }

        // 船コード
        getTable().addColumn(TC0010SlipSearchDialog.SC.VESSEL, "C00922", 85);
        // 船名
        getTable().addColumn(TC0010SlipSearchDialog.SC.VESSEL, "CTC0052", 151);
        // CP日
        getTable().addColumn(TC0010SlipSearchDialog.SC.CP_DD, "CTC0070", 74, 0);
        // 引渡日
        getTable().addColumn(TC0010SlipSearchDialog.SC.DATE_OF_DELIVERY, "CTC0071", 110, 0);
        // 支払日
        getTable().addColumn(TC0010SlipSearchDialog.SC.PAY_DATE, "C01100", 74, 0);
        // 伝票適用
        getTable().addColumn(TC0010SlipSearchDialog.SC.SLIP_APPLICABLE, "C00569", 125);

        // 非表示列追加 対象オブジェクトを保持
        getTable().addColumn(TC0010SlipSearchDialog.SC.bean, "", -1, false);


        // The pay date filter is enabled only for a non-charter settlement parent; in every other
        // mode the field is disabled.
        if (!mainCtrl.isCharter() && mainCtrl.isSettlement()) {
            // 非チャーター且つ精算の場合のみ有効
            // 支払日
            dialog.txtPayDate.setEnabled(true);

        } else {

            dialog.txtPayDate.setEnabled(false);
        }

        // The search fields start with the parent screen's current charterer code and vessel code
        // and name, so the first search is narrowed to what the parent shows.
        dialog.txtCharterer.setValue(mainView.ctrlCharterer.code.getValue());
        dialog.txtVessel.setValue(mainView.ctrlCompanyVessel.ctrlVessel.getCode());
        dialog.txtVesselName.setValue(mainView.ctrlCompanyVessel.ctrlVessel.getName());


        // 親画面の各ボタンを無効
        mainView.ctrlHireVessel.btn.setEnabled(false);
        mainView.ctrlOffHireVessel.btn.setEnabled(false);
        mainView.ctrlCommissionVessel.btn.setEnabled(false);
        mainView.ctrlOtherMng1.btn.setEnabled(false);
        mainView.ctrlBrokerageVessel.btn.setEnabled(false);

    }

    /**
     * イベント追加
     *
     * @param isModify true:Modify [訂正] /false:Rerefer[参照]
     */
    protected void addEvent(final boolean isModify) {
        // 検索ボタンクリック時
        dialog.btnSearch.addActionListener(new ActionListener() {

            // The search runs synchronously inside the listener, so the wait cursor stays up until
            // the table is filled or a message is shown.
            public void actionPerformed(ActionEvent event) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnSearch_onClick(isModify);

                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 決定ボタンクリック時
        dialog.btnEnter.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                // isModify is the final constructor argument captured here, so one dialog keeps a
                // single mode (modify or reference) for its whole life.
                btnEnter_onClick(isModify);

                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // キャンセルボタンクリック時
        dialog.btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Cancel only hides the dialog and leaves option unchanged: 0, unless an earlier
                // successful Enter set it to 1.
                dialog.setVisible(false);
                dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 検索ボタン押下<br>
     *
     * @param isModify
     */
    protected void btnSearch_onClick(boolean isModify) {

        try {
            // checkInput shows its own message and moves focus to the bad field; returning here
            // leaves the table and the Enter button as they were.
            if (!checkInput()) {
                return;
            }

            // 既存を削除
            getTable().removeRow();
            // Rows are cleared before the request, so if the request throws, the table stays empty
            // while Enter keeps its previous enabled state.
            SettlementSlipCondition condition = getCondition(isModify);
            // The manager's getTcHdrList is called through request with the condition, and the
            // result is cast without a check to a list of TC_HDR.
            List<TC_HDR> hrdDataList = (List<TC_HDR>) request(mainCtrl.getManagerClass(), "getTcHdrList", new Object[] { condition });
            // With no hits, Enter is disabled before message I00022 is shown, so nothing can be
            // confirmed from the empty table.
            if (hrdDataList.size() == 0) {
                // 該当データが存在しない為、処理を中断します
                dialog.btnEnter.setEnabled(false);
                showMessage(dialog, "I00022");
                return;
            }

            // データセット
            setDataList(hrdDataList);

            // 決定ボタン有効化
            dialog.btnEnter.setEnabled(true);

        } catch (TException e) {
            // TException from validation or the request goes to errorHandler, with the dialog as
            // owner.
            errorHandler(dialog, e);
        }

    }

    /**
     * 検索条件を取得
     *
     * @param isModify
     * @return 条件クラス
     */
    protected SettlementSlipCondition getCondition(boolean isModify) {

        // Every text value passes through Util.avoidNull before it is set. Each date range is set
        // only when its field is non-empty, so an empty field leaves both bounds unset.
        SettlementSlipCondition condition = new SettlementSlipCondition();
        condition.setCompanyCode(getCompanyCode()); // 会社コード
        condition.setVoucherNo(Util.avoidNull(dialog.txtSlipNumber.getValue())); // 伝票番号

        if (!Util.isNullOrEmpty(dialog.txtSlipDate.getValue())) {
            // 伝票日付
            condition.setVoucherDateFrom(dialog.txtSlipDate.getStartDate()); // 伝票日付FROM
            condition.setVoucherDateTo(dialog.txtSlipDate.getEndDate()); // 伝票日付TO
        }

        if (!Util.isNullOrEmpty(dialog.txtCpdd.getValue())) {
            // CP日
            condition.setContractDateFrom(dialog.txtCpdd.getStartDate()); // 契約日付FROM
            condition.setContractDateTo(dialog.txtCpdd.getEndDate()); // 契約日付TO
        }

        if (!Util.isNullOrEmpty(dialog.txtDeliveryDate.getValue())) {
            // 引渡日
            condition.setDeliveryDateFrom(dialog.txtDeliveryDate.getStartDate()); // 引渡日FROM
            // A delivery date value of exactly 10 characters gets an upper bound one day after
            // getEndDate(); any other length uses getEndDate() as it is. Delivery dates carry a
            // time part, as setDataList formats them with toYMDHMString.
            if (dialog.txtDeliveryDate.getValue().toString().length() == 10) {
                condition.setDeliveryDateTo(DateUtil.addDay(dialog.txtDeliveryDate.getEndDate(), 1)); // 引渡日TO
            } else {
                condition.setDeliveryDateTo(dialog.txtDeliveryDate.getEndDate()); // 引渡日TO
            }
        }

        if (!Util.isNullOrEmpty(dialog.txtPayDate.getValue())) {
            // 支払日
            condition.setPayDateFrom(dialog.txtPayDate.getStartDate()); // 支払日FROM
            condition.setPayDateTo(dialog.txtPayDate.getEndDate()); // 支払日TO
        }

        condition.setChartererCode(Util.avoidNull(dialog.txtCharterer.getValue())); // 荷主コード
        condition.setVesselCode(Util.avoidNull(dialog.txtVessel.getValue())); // 船コード
        condition.setVesselName(Util.avoidNull(dialog.txtVesselName.getValue())); // 船名
        condition.setRemark(Util.avoidNull(dialog.txtSlipApplicable.getValue())); // 伝票適用

        // 諸経費区分
        if (mainCtrl.isCharter()) {
            // 内航 OUT
            condition.setVesselFeeType(VesselFeeType.CHARTERAGE_OUT);

        } else {
            // 内航 IN
            condition.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);

        }

        // The settlement flag selects the SETTLEMENT slip type and any other mode selects
        // ESTIMATED. Likewise, charter mode above selects CHARTERAGE_OUT and non-charter selects
        // CHARTERAGE_IN.
        if (mainCtrl.isSettlement()) {
            // 精算入力
            condition.setTcSlipType(TCSlipType.SETTLEMENT.value);

        } else {
            // 見積入力
            condition.setTcSlipType(TCSlipType.ESTIMATED.value);

        }

        // 伝票区分
        condition.addSlipTypeList(mainCtrl.tcOutStlType, mainCtrl.tcInStlType, mainCtrl.brokerageType);

        // 更新区分
        condition.addUpdKbnList(SlipState.ENTRY.value, SlipState.FIELD_DENY.value, SlipState.DENY.value);
        // Modify mode searches only the ENTRY, FIELD_DENY and DENY states. Reference mode adds
        // APPROVE, FIELD_APPROVE and UPDATE and sets excludeHaita to false.
        if (!isModify) {
            condition.addUpdKbnList(SlipState.APPROVE.value, SlipState.FIELD_APPROVE.value, SlipState.UPDATE.value);
            condition.setExcludeHaita(false);
        }

        return condition;
    }

    /**
     * データセット
     *
     * @param list
     */
    public void setDataList(List<TC_HDR> list) {

        // 前提
        getTable().removeRow();

        // Each header becomes one row whose values follow the column order from initDialog, ending
        // with the header object itself in the hidden bean column that btnEnter_onClick reads
        // back. After the loop the first row is selected, so Enter has a selection right after a
        // search.
        for (TC_HDR bean : list) {

            List<Object> objList = new ArrayList<Object>();
            // 伝票番号
            objList.add(bean.getVOUCHER_NO());
            // 伝票日付
            objList.add(DateUtil.toYMDString(bean.getVOUCHER_DATE()));
            // 荷主/オーナー
            objList.add(bean.getCHARTERER_CODE());
            // 船コード
            objList.add(bean.getVESSEL_CODE());
            // 船名
            objList.add(bean.getVESSEL_NAME());
            // CP日
            objList.add(DateUtil.toYMDString(bean.getCP_DATE()));
            // 引渡日
            objList.add(DateUtil.toYMDHMString(bean.getDEL_DATE()));
            // 支払日
            objList.add(DateUtil.toYMDString(bean.getPAY_DATE()));
            // 伝票適用
            objList.add(bean.getREMARK());
            // Bean
            objList.add(bean);
            // 行追加
            getTable().addRow(objList);
        }

        // 先頭の行を選択状態にする
        getTable().setRowSelection(0);
    }

    /**
     * 決定ボタン押下<br>
     * 画面に検索した伝票をセットし、ダイアログを閉じる
     *
     * @param isModify
     */
    protected void btnEnter_onClick(boolean isModify) {

        // The selected row's header comes from the hidden bean column, not from the visible cells.
        try {
            /* 選択行のBeanを取得 */
            TC_HDR bean = (TC_HDR) getTable().getSelectedRowValueAt(TC0010SlipSearchDialog.SC.bean);

            // 検索条件の作成
            SettlementSlipCondition condition = new SettlementSlipCondition();
            // The load condition uses the selected header's own company, date, number, fee type
            // (via VesselFeeType.get on BR_KBN) and slip type (SA_KBN), plus the current program
            // and user codes.
            condition.setCompanyCode(bean.getKAI_CODE());
            condition.setVoucherDate(bean.getVOUCHER_DATE());
            condition.setVoucherNo(bean.getVOUCHER_NO());
            condition.setProgramId(getProgramCode());
            condition.setUserId(getUserCode());
            condition.setVesselFeeType(VesselFeeType.get(bean.getBR_KBN()));
            condition.setTcSlipType(bean.getSA_KBN());

            // 画面クリア
            mainCtrl.clearView();

            // ロック解除条件を渡して伝票を取得
            mainCtrl.settlementSlip = (SettlementSlip) request(mainCtrl.getManagerClass(), "get", new Object[] {
                    mainCtrl.getUnlockCondition(), condition, isModify });

            // clearView runs before the get request, which also receives the parent's unlock
            // condition and isModify. If the request throws, the parent stays cleared and the
            // dialog stays open.
            TC_HDR header = mainCtrl.settlementSlip.getHeader();

            // 見積伝票番号控え
            mainCtrl.baseEstimateSlipNo = header.getEstimateSlipNo();

            // 画面にセット
            mainCtrl.mainView.ctrlCharterer.setEntity(header.getCustomer());
            mainCtrl.mainView.ctrlCompanyVessel.ctrlVessel.setEntity(header.getVessel());
            mainCtrl.mainView.ctrlDepartment.setEntity(header.getDepartment());

            // The header's slip date is copied into the parent only in modify mode.
            if (isModify) {
                mainCtrl.mainView.ctrlSlipDate.setValue(header.getVOUCHER_DATE());
            }

            // 荷主変更時の後続処理
            mainCtrl.changedCustomer();

            // This check runs after changedCustomer, so it sees the charterer names as that step
            // left them. BS, AP and AR are enabled only when the parent is in adjustment mode and
            // those names are non-empty.
            if (mainCtrl.isAdjustment && !Util.isNullOrEmpty(mainView.ctrlCharterer.getNames())) {
                // 決済業務で荷主設定ありの場合はボタン使用可
                mainView.btnBS.setEnabled(true);
                mainView.btnAP.setEnabled(true);
                mainView.btnAR.setEnabled(true);

            } else {
                // 上記以外はボタン使用不可
                mainView.btnBS.setEnabled(false);
                mainView.btnAP.setEnabled(false);
                mainView.btnAR.setEnabled(false);
            }

            // 伝票日付変更時の後続処理
            mainCtrl.changedSlipDate();

            // コンポーネントにデータをセットする
            mainCtrl.fillComponents(isModify);

            // ダイアログを閉じる
            dialog.setVisible(false);

            // 設定値リセット
            if (!isModify) {
                // In reference mode the loaded slip and both estimate slip numbers are dropped
                // after fillComponents has displayed the data, so the parent keeps the screen
                // contents but no slip object.
                mainCtrl.settlementSlip = null;
                mainCtrl.baseEstimateSlipNo = null;
                mainCtrl.estimateSlipNo = null;
            }

            // ボタン制御
            mainCtrl.ctrlButtonHeader(isModify);
            mainCtrl.ctrlButtonNonSettle();
            mainCtrl.ctrlButtonOffHire();
            mainCtrl.ctrlButtonBunker();

            // 先頭タブを表示
            mainView.tbPnl.setSelectedIndex(0);

            // スクロールバー位置調整
            mainView.ssHireTbl.setScrollDefault();
            mainView.ssOffHireTbl.setScrollDefault();
            mainView.ssCommissionTbl.setScrollDefault();
            mainView.ssBrokerageTbl.setScrollDefault();
            mainView.ssOtherTbl.setScrollDefault();

            // option becomes 1 only at the end of the successful path; a TException at any earlier
            // step leaves it unchanged.
            option = 1;

        } catch (TException e) {
            errorHandler(dialog, e);
        }
    }


    /**
     * 入力チェック
     *
     * @return true:OK
     */
    public boolean checkInput() {

        // 伝票日付
        if (!dialog.txtSlipDate.isEmpty() && !dialog.txtSlipDate.isDateFormat()) {
            // 日付形式が不正です
            showMessage(dialog, "I00058");
            // The fields are checked in the order slip date, CP date, delivery date, pay date. The
            // first non-empty field with a bad format gets message I00058 and focus, and the
            // fields after it are not checked.
            dialog.txtSlipDate.requestFocus();
            return false;
        }

        // CP日
        if (!dialog.txtCpdd.isEmpty() && !dialog.txtCpdd.isDateFormat()) {
            // 日付形式が不正です
            showMessage(dialog, "I00058");
            dialog.txtCpdd.requestFocus();
            return false;
        }

        // 引渡日
        if (!dialog.txtDeliveryDate.isEmpty() && !dialog.txtDeliveryDate.isDateFormat()) {
            // 日付形式が不正です
            showMessage(dialog, "I00058");
            dialog.txtDeliveryDate.requestFocus();
            return false;
        }

        // 支払日
        if (!dialog.txtPayDate.isEmpty() && !dialog.txtPayDate.isDateFormat()) {
            // 日付形式が不正です
            showMessage(dialog, "I00058");
            dialog.txtPayDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * ダイアログの表示非表示
     *
     * @return 0：キャンセル 1：決定
     */
    public int show() {
        // option is read only after setVisible(true) returns, so it reflects whether Enter
        // completed before the dialog was hidden.
        dialog.setVisible(true);
        return option;
    }

    @Override
    public TTable getTable() {
        // TTableController's row operations (removeRow, addRow, selection) all act on the dialog's
        // grid through this getter.
        return dialog.tbl;
    }

}
