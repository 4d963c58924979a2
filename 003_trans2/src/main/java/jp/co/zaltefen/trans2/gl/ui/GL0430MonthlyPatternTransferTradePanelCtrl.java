/*
 * Drives the monthly-pattern transfer slip dialog, opened in NEW, MODIFY or COPY mode. show()
 * stores the mode, runs start() to set up the slip type, header, details and listeners, loads an
 * existing slip through dispatchCollectData when the passed header has a job number, then builds
 * the dialog. On entry, the input is checked and confirmed, and reflectSlip rebuilds the slip from
 * the screen: header, then details, then a difference line, then synchDetails. checkError then
 * runs, and the slip is sent to the manager's "entry" call. The fields mode, dat, slip and option
 * are shared across these steps. Tax-inclusive amounts are shown gross on screen and stored net.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.WindowConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlip;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferTradeManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.SWK_MPTN_DTL;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;

/**
 * 振替伝票（月次） - 振替伝票（取引形式）
 */
public class GL0430MonthlyPatternTransferTradePanelCtrl extends TSlipPanelCtrl {

    /**
     * キャンセルオプション
     */
    public static final int CANCEL_OPTION = 0;

    /**
     * 記録オプション
     */
    public static final int ENTRY_OPTION = 1;

    /**
     * オプション
     */
    protected int option = CANCEL_OPTION;

    /**
     * 振替伝票（月次）メインパネル
     */
    protected GL0430MonthlyPatternTransferTradePanel mainView = (GL0430MonthlyPatternTransferTradePanel) super.mainView;

    /**
     * 　フレーム
     */
    protected MyFrame frame;

    /**
     * 月次伝票情報
     */
    protected MonthlyPatternSlip slip = (MonthlyPatternSlip) super.slip;

    /**
     * 伝票データ
     */
    protected GL_SWK_MPTN_HDR dat;

    /**
     * 画面モード
     */
    protected Mode mode = null;

    /**
     * 初期化異常が無いかの確認
     */
    protected boolean isInitializeError = false;

    /**
     * コンストラクタ
     * 
     * @param data
     */
    public GL0430MonthlyPatternTransferTradePanelCtrl(GL_SWK_MPTN_HDR data) {
        super();
        // dat keeps the header values as they were when the dialog opened. reflectSlip compares
        // the screen against them in MODIFY mode, and getSlip passes dat to the manager.
        this.dat = data.clone();
    }

    @Override
    protected TSlipPanel createMainView() {
        return new GL0430MonthlyPatternTransferTradePanel();
    }

    @Override
    protected Class getManagerClass() {
        return MonthlyPatternTransferTradeManager.class;
    }

    @Override
    protected String getPrintName() {
        // Returns null, so this screen supplies no print name.
        return null;
    }

    @Override
    protected ItemSearchCondition.SlipInputType getSlipInputType() {
        return ItemSearchCondition.SlipInputType.TransferSlip;
    }

    @Override
    protected String getSlipTypeNo() {
        return "01D";
    }

    @Override
    protected void initHeaderView() {
        // The base header setup runs first, and the term is then forced to MONTH. If a slip is
        // loaded later, dispatch overwrites it with the stored term.
        super.initHeaderView();
        // 画面のヘッダー部分の「集計月形態」を初期表示月にする。
        mainView.ctrlDivisionSite.setSelectedItemValue(SettlementTerm.MONTH);
    }

    @Override
    protected void addViewEvent() {

        // 記録
        mainView.btnEntry.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doEntry();
            }
        });

        // 終了
        mainView.btnClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doClose();
            }
        });

        // 伝票日付フォーカスロスト
        mainView.ctrlSlipDate.setInputVerifier(new TInputVerifier() {

            // Always returns true, so focus is never held on the date field. changedSlipDate runs
            // only when isValueChanged2 reports a change.
            @Override
            public boolean verifyCommit(JComponent comp) {
                // 値が変更された場合のみチェック
                if (!mainView.ctrlSlipDate.isValueChanged2()) {
                    return true;
                }

                changedSlipDate();
                return true;
            }
        });

        // 単発形態
        mainView.ctrlCloseEntry.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // Fires on every item state change, both checking and unchecking.
                changedClosingEntry();
            }
        });
    }

    /**
     * 記録ボタンアクション
     */
    public void doEntry() {

        // Input checks come before the confirmation, and checkError comes after reflectSlip
        // because it counts the rebuilt slip's details. The finally block restores the cursor on
        // every path, including the early returns.
        try {
            // 入力チェック
            if (!checkInput()) {
                return;
            }

            if (!showConfirmMessage(mainView, "Q00004")) {
                // 更新しますか？
                return;
            }

            mainView.setWaitCursor();

            // 入力内容を明細部からパラメータにセット
            reflectSlip();
            // エラーチェック
            if (!checkError()) {
                // Returning here leaves option unchanged and the slip already rebuilt. The next
                // attempt rebuilds it again, because reflectDetails clears the details first.
                return;
            }

            // A TException here skips the success message, the option change and hide(), and goes
            // to errorHandler instead.
            request(getManagerClass(), "entry", new Object[] { slip });

            // 登録しました
            showMessage("I00013");

            // 正常終了
            option = ENTRY_OPTION;

            // Disposes the dialog, after which show() returns option as ENTRY_OPTION.
            hide();

        } catch (TException ex) {
            errorHandler(ex);
            return;
        } finally {
            mainView.setDefaultCursor();
        }
    }

    /**
     * 伝票日付の入力チェック
     * 
     * @return 結果
     */
    @Override
    protected boolean checkSlipDate() {

        // 単発形態の場合、決算期間の日付か判断
        if (mainView.ctrlCloseEntry.isSelected() && !mainView.ctrlSlipDate.isSettlementDate()) {
            // Applies only when closing entry is checked and the start date is not a settlement
            // date. Focus goes back to the date field.
            showMessage("I00045");
            mainView.ctrlSlipDate.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * ヘッダ部の入力チェック
     * 
     * @throws TException
     * @return boolean
     */
    @Override
    protected boolean checkHeaderInput() throws TException {

        // 伝票番号
        if (!checkInputBlank(mainView.ctrlSlipNo.getField(), getWord("C03212"))) {
            return false;
        }

        // 伝票番号データ存在チェック
        if (mode == Mode.NEW || mode == Mode.COPY) {
            // The duplicate check runs only for NEW and COPY. In MODIFY the slip number field is
            // disabled by dispatchCollectData and keeps its stored value.
            if (isExist()) {
                showMessage("I00055", getWord("C03212") + "：" + mainView.ctrlSlipNo.getValue());
                mainView.ctrlSlipNo.requestFocus();
                return false;
            }
        }

        // 分割数
        if (!checkInputBlank(mainView.txtDivisionCount, getWord("C10972"))) {
            return false;
        }

        int count = mainView.txtDivisionCount.getInt();

        // A count of 0 or below is rejected, so later division loops always run at least once.
        if (count < 1) {
            showMessage("I00249", "C10972");
            mainView.txtDivisionCount.requestFocus();
            return false;
        }

        // 「決算時単発」チェックが入っていれば、分割日がすべて決算だかチェック
        if (mainView.ctrlCloseEntry.isSelected()) {
            // Every division date must fall in a settlement month, not only the start date.
            if (!checkAllCloseDate(count)) {
                showMessage("I00250");
                mainView.ctrlDivisionSite.requestFocus();
                return false;
            }
        }

        // 伝票摘要
        if (!checkInputBlank(mainView.ctrlSlipRemark.name, getWord("C00384"))) {
            return false;
        }

        return true;
    }

    /**
     * 単発形態の場合、決算期間の日付か判断
     * 
     * @param count 分割数
     * @return true:OK flase:NG
     */
    protected boolean checkAllCloseDate(int count) {

        // 伝票日付を取得する
        Date startDate = mainView.ctrlSlipDate.getLastDate();
        // The start date and the chosen term are read once. Each division number from 1 to count
        // is then turned into a date by getDivideSlipDate.
        SettlementTerm siteDiv = (SettlementTerm) mainView.ctrlDivisionSite.getSelectedItemValue();

        // Checks division numbers 1 through count.
        for (int i = 1; i <= count; i++) {

            // 分割日付を取得
            Date date = getDivideSlipDate(startDate, siteDiv, i);

            // 決算時期判定 締月
            if (!getCompany().getFiscalPeriod().isSettlementMonth(date)) {
                // Stops at the first division outside a settlement month. With a count of 1, only
                // the first division date is checked.
                return false;
            }
        }

        return true;
    }

    /**
     * 分割番号の伝票日付を取得する
     * 
     * @param strDate 開始日付
     * @param divisionSite 集計月形態
     * @param divNo 分割No
     * @return 分割番号の伝票日付
     */
    protected Date getDivideSlipDate(Date strDate, SettlementTerm divisionSite, int divNo) {

        // getLastDate is applied before the shift and again after it. Division 1 always yields the
        // start value with no shift.
        Date slipDate = DateUtil.getLastDate(strDate);

        switch (divisionSite) {
            // 年次
            case YEAR:
                return DateUtil.getLastDate(DateUtil.addYear(slipDate, divNo - 1));
            // 半期
            case HALF:
                // Shifts 6 months per step: with divNo 3 the shift is 6*(3-1)=12 months.
                return DateUtil.getLastDate(DateUtil.addMonth(slipDate, 6 * (divNo - 1)));
            // 四半期
            case QUARTER:
                return DateUtil.getLastDate(DateUtil.addMonth(slipDate, 3 * (divNo - 1)));
            // 月次
            default:
                // Covers MONTH and any other term not listed above, shifting divNo-1 months; divNo
                // 4 gives a 3-month shift.
                return DateUtil.getLastDate(DateUtil.addMonth(slipDate, divNo - 1));
        }
    }

    /**
     * 会社コード、伝票番号で、既に存在している月次伝票かチェックする。
     * 
     * @return 存在場合:true, 存在しないの場合:false
     * @throws TException
     */
    protected boolean isExist() throws TException {

        // Searches by company code and slip number through the manager's "get" call.
        MonthlyPatternSlipCondition param = new MonthlyPatternSlipCondition();
        param.setCompanyCode(getCompanyCode());
        param.setSwkJobNo(mainView.ctrlSlipNo.getValue());

        // 対象月次伝票を取得する
        List<GL_SWK_MPTN_HDR> result = (List<GL_SWK_MPTN_HDR>) request(getManagerClass(), "get",
                new Object[] { param });

        // 存在すれば、true
        if (result != null && !result.isEmpty()) {
            // Any non-empty result counts as existing, while a null or empty list counts as not
            // existing.
            return true;
        }

        return false;
    }

    /**
     * 入力内容を明細部からエンティティにセット
     * 
     * @throws TException
     */
    protected void reflectSlip() throws TException {

        if (slip == null) {
            // slip can be null here, for example after dispatchCollectData clears it outside
            // MODIFY mode. A new slip is then created.
            slip = new MonthlyPatternSlip();
        }

        // 修正時、伝票日付、単発形態、分割数変更されていない場合、明細一括作成フラグをFalseにする。
        if (mode == Mode.MODIFY && mainView.ctrlSlipDate.getValue().equals(dat.getSWK_STR_DATE())
            && mainView.ctrlDivisionSite.getSelectedItemValue() == dat.getDivisionSite()
            && mainView.txtDivisionCount.getInt() == dat.getSWK_DIV_CNT()) {
            // In MODIFY, when the start date, term and division count all equal the opened values,
            // the flag is set to false. Otherwise it is left as the slip already holds it.
            slip.setCreateDivision(false);
        }

        // ヘッダ部
        GL_SWK_MPTN_HDR hdr = slip.getHeader();
        // The header must be filled before the details, because reflectDetails reads the header's
        // slip remark as the default line remark.
        reflectHeader(hdr);
        // 明細部
        reflectDetails();

        // 差額行追加
        slip = (MonthlyPatternSlip) addLossOrProfit(slip);

        // 明細の伝票日付をUpdateし
        slip.synchDetails();

    }

    /**
     * 画面内容をヘッダにセット
     * 
     * @param hdr
     */
    protected void reflectHeader(GL_SWK_MPTN_HDR hdr) {

        // A header with no INP_DATE is treated as new. Only then are the system division, slip
        // type code and data type written, so a modified slip keeps its stored values.
        boolean isNew = (hdr.getINP_DATE() == null);

        hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
        hdr.setSWK_SHR_KBN(0);
        hdr.setKAI_CODE(getCompanyCode());
        hdr.setSWK_STR_DATE(mainView.ctrlSlipDate.getValue());
        hdr.setSWK_JOB_NO(mainView.ctrlSlipNo.getValue());
        hdr.setSWK_SEI_NO(mainView.ctrlEvidenceNo.getValue());
        hdr.setDivisionSite((SettlementTerm) mainView.ctrlDivisionSite.getSelectedItemValue());
        hdr.setSWK_DIV_CNT(mainView.txtDivisionCount.getInt());
        hdr.setSWK_TEK_CODE(mainView.ctrlSlipRemark.getCode());
        hdr.setSWK_TEK(mainView.ctrlSlipRemark.getNames());
        hdr.setSWK_KSN_KBN(mainView.ctrlCloseEntry.getStage());
        hdr.setSWK_DEN_SYU_NAME(slipType.getName());
        hdr.setSWK_DEN_SYU_NAME_S(slipType.getNames());
        hdr.setSWK_DEN_SYU_NAME_K(slipType.getNamek());

        // 新規のみ、管理項目をセット
        if (isNew) {
            hdr.setSWK_SYS_KBN(slipType.getSystemDiv());
            hdr.setSWK_DEN_SYU(slipType.getCode());
            hdr.setSWK_DATA_KBN(slipType.getDataType());
        }

        // The key and functional currency codes and decimal places are refreshed on every save,
        // new or modified.
        hdr.setKEY_CUR_CODE(keyCurrency.getCode());
        hdr.setKEY_CUR_DEC_KETA(keyCurrency.getDecimalPoint());
        hdr.setFUNC_CUR_CODE(conf.getFunctionalCurrency().getCode());
        hdr.setFUNC_CUR_DEC_KETA(conf.getFunctionalCurrency().getDecimalPoint());
    }

    /**
     * 明細部の内容反映
     */
    @Override
    protected void reflectDetails() {

        GL_SWK_MPTN_HDR hdr = slip.getHeader();
        String slipRemarks = hdr.getSWK_TEK();
        // Existing details are cleared first, so saving twice never duplicates lines.
        slip.clearDetail();

        // 仕訳明細登録
        for (SWK_MPTN_DTL dtl : mainView.getDetailPanel().getEntityMptnList()) {

            // 税込、税抜
            SWK_MPTN_DTL cdtl = dtl.clone();

            // The screen shows tax-inclusive rows gross, so tax is removed before storing.
            // Example: an amount of 1100 with tax 100 is stored as 1000, and this applies to both
            // amount pairs.
            if (cdtl.isTaxInclusive()) { // 税込の場合
                cdtl.setSWK_IN_KIN(cdtl.getSWK_IN_KIN().subtract(cdtl.getSWK_IN_ZEI_KIN()));
                cdtl.setSWK_KIN(cdtl.getSWK_KIN().subtract(cdtl.getSWK_ZEI_KIN()));
            }

            // 明細摘要
            if (Util.isNullOrEmpty(cdtl.getSWK_GYO_TEK())) {
                // A blank line remark falls back to the slip remark.
                cdtl.setSWK_GYO_TEK(slipRemarks);
            }

            slip.addDetail(cdtl);
        }
    }

    /**
     * エラーチェックを行う
     * 
     * @return true:エラー無し、false:エラー有り
     */
    protected boolean checkError() {

        // Fails only when both sides have more than one line. Two debits with one credit pass,
        // while two debits with two credits fail.
        if (slip.getDetails(Dc.DEBIT).size() > 1 && slip.getDetails(Dc.CREDIT).size() > 1) {
            // この伝票区分では借方、貸方それぞれ１行までしか入力できません。
            showMessage("I00248");
            return false;
        }

        return true;
    }

    /**
     * 終了ボタンアクション
     */
    public void doClose() {
        // Same confirm-then-hide path as the window close button.
        if (!showConfirmMessage(mainView, "Q00018")) {
            return;
        }
        hide();
    }

    /**
     * 画面表示(外部からの処理用)
     * 
     * @param parent 親
     * @param mode 画面モード
     * @return オプション
     */
    public int show(Frame parent, Mode mode) {

        // The mode must be set before start() and dispatchCollectData, which read it to choose
        // loading, copying and field locks.
        this.mode = mode;

        start();

        // If start() failed, no dialog is built and the caller gets CANCEL_OPTION.
        if (isInitializeError) {
            // 初期化異常の場合に終了
            return CANCEL_OPTION;
        }

        // 伝票呼出
        dispatchCollectData();

        frame = new MyFrame(parent, mode);

        // Closing the window does nothing by itself. The listener below asks for confirmation and
        // then calls hide(), which unlocks and disposes.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                if (!showConfirmMessage(mainView, "Q00018")) {
                    return;
                }
                hide();
            }
        });

        frame.add(mainView);

        mainView.setTabPolicy();

        // 最上部の項目にフォーカスを設定
        mainView.transferFocusTopItem();

        mainView.setFocusable(true);

        frame.setVisible(true);
        // option stays CANCEL_OPTION unless doEntry completed successfully.
        return option;
    }

    /**
     * 画面表示
     */
    public void start() {
        // Any exception in these steps sets isInitializeError, which makes show() return
        // CANCEL_OPTION at once. addViewEvent adds new listeners each time start() runs.
        try {
            // 伝票区分初期化
            initSlipType();
            // リスナー初期化
            initSaveLoad();
            // ヘッダ部初期化
            initHeaderView();
            // 仕訳入力部初期化
            initDetailView();
            // イベント初期化
            addViewEvent();

            // 排他のリセット
            unlockAll();

            // フォーカス
            requestFocusFirst();

            // 表示
            mainView.setVisible(true);
        } catch (Exception e) {
            isInitializeError = true;
            errorHandler(e);
        }

    }

    /**
     * データ呼び出し
     */
    protected void dispatchCollectData() {
        try {

            // The date shown before loading is captured, so outside MODIFY it replaces the loaded
            // slip's start date below.
            Date slipDate = mainView.ctrlSlipDate.getValue(); // 伝票日付

            // 伝票を昔の指定条件で検索し、表示
            if (!Util.isNullOrEmpty(dat.getSWK_JOB_NO())) {

                // データの取得
                slip = getSlip();

                if (slip == null) {
                    // A missing slip goes to errorHandler. That skips the mode handling and the
                    // hiding of the upload and download buttons.
                    throw new TException("W00084", "C03212", dat.getSWK_JOB_NO());
                }

                // カレント伝票(ヘッダ、明細)初期化
                if (mode == Mode.COPY) {
                    // COPY clears the job number, the execution count, and each detail's slip
                    // number, clearing and offset fields and AP/AR balances, so these are not
                    // carried over from the source slip.
                    slip.setJobNo(null);
                    slip.setExeCount(0);
                    List dtlList = slip.getDetails();
                    for (int i = 0; i < dtlList.size(); i++) {
                        SWK_MPTN_DTL dtl = (SWK_MPTN_DTL) dtlList.get(i);
                        dtl.setSWK_DEN_NO(null);
                        dtl.setSWK_KESI_KBN(0);
                        dtl.setSWK_KESI_DATE(null);
                        dtl.setSWK_KESI_DEN_NO(null);
                        dtl.setSWK_SOUSAI_DATE(null);
                        dtl.setSWK_SOUSAI_DEN_NO(null);
                        dtl.setAP_ZAN(null);
                        dtl.setAR_ZAN(null);
                    }
                }

                // データの転送
                dispatch();

                // 修正の場合、ヘッダの変更可能／不可の切り替え
                if (mode == Mode.MODIFY) {
                    // MODIFY locks the slip number. Other modes drop slip so reflectSlip builds a
                    // new one, and they clear the number and the closing-entry check while keeping
                    // the copied screen contents.
                    mainView.ctrlSlipNo.setEnabled(false);
                    switchModify();
                } else {
                    slip = null;
                    mainView.ctrlSlipDate.setValue(slipDate); // 伝票日付
                    mainView.ctrlSlipNo.clear(); // 伝票番号
                    mainView.ctrlCloseEntry.setSelected(false);
                    // ヘッダの変更可能／不可の切り替え
                    switchNew(); // 新規モード
                }

            }

            // Download and upload are hidden in every mode unless loading threw.
            mainView.getDetailPanel().btnDownload.setVisible(false);
            mainView.getDetailPanel().btnUpload.setVisible(false);

        } catch (TException ex) {
            errorHandler(ex);
        }
    }

    /**
     * 仕訳取得
     * 
     * @return 月次伝票
     * @throws TException
     */
    protected MonthlyPatternSlip getSlip() throws TException {

        // 修正の場合
        if (mode == Mode.MODIFY) {
            // MODIFY passes true as the second argument, and every other mode passes false.
            return (MonthlyPatternSlip) request(getManagerClass(), "getMonthlyPatternSlip", new Object[] { dat, true });

        }
        // コピーの場合
        return (MonthlyPatternSlip) request(getManagerClass(), "getMonthlyPatternSlip", new Object[] { dat, false });

    }

    /**
     * 伝票の各種項目を画面に転送
     */
    @Override
    protected void dispatch() {
        GL_SWK_MPTN_HDR hdr = slip.getHeader();

        mainView.ctrlSlipDate.setValue(hdr.getSWK_STR_DATE()); // 伝票日付 （開始日）
        mainView.ctrlSlipNo.setValue(hdr.getSWK_JOB_NO()); // 伝票番号
        // The header's update count is kept on the slip number control, which is used to tell
        // whether the stored slip has been updated since it was loaded.
        mainView.ctrlSlipNo.setUpdateCount(hdr.getMPTN_UPD_CNT()); // 対象の伝票が更新されたか判断するためヘッダ情報を保持
        mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO()); // 証憑番号
        mainView.ctrlDivisionSite.setSelectedItemValue(hdr.getDivisionSite()); // 集計月形態
        mainView.txtDivisionCount.setValue(hdr.getSWK_DIV_CNT()); // 分割数
        mainView.ctrlSlipRemark.setCode(hdr.getSWK_TEK_CODE()); // 伝票摘要
        mainView.ctrlSlipRemark.setNames(hdr.getSWK_TEK());
        // The check box is only ever set here, never cleared.
        if (slip.isClosingSlip()) {
            mainView.ctrlCloseEntry.setSelected(true);
        }

        // 税込、税抜計算
        List<SWK_MPTN_DTL> dtlList = new ArrayList<SWK_MPTN_DTL>(slip.getDetails().size());
        List list = slip.getDetails();
        SWK_MPTN_DTL cdtl = null;
        for (int i = 0; i < list.size(); i++) {
            SWK_MPTN_DTL dtl = (SWK_MPTN_DTL) list.get(i);
            cdtl = dtl.clone();
            if (dtl.isTaxInclusive()) { // 取引区分：税込
                // This reverses reflectDetails: a stored 1000 with tax 100 is shown as 1100. The
                // clones keep the slip's own detail objects unchanged.
                cdtl.setSWK_IN_KIN(cdtl.getSWK_IN_KIN().add(cdtl.getSWK_IN_ZEI_KIN()));
                cdtl.setSWK_KIN(cdtl.getSWK_KIN().add(cdtl.getSWK_ZEI_KIN()));
            }

            dtlList.add(cdtl);
        }

        mainView.getDetailPanel().setSlipNo(slip.getSlipNo());
        mainView.getDetailPanel().setEntityMptnList(dtlList); // 明細

    }

    /**
     * 画面を隠す
     */
    protected void hide() {
        // The lock is released before the dialog is disposed. frame exists only once show() has
        // built it.
        unlock();
        frame.dispose();
    }

    /**
     * 画面モード
     */
    protected enum Mode {
        /** 「新規」で開らく画面 */
        NEW,
        /** 「修正」で開く画面 */
        MODIFY,
        /** 「コピー」で開く画面 */
        COPY,
    }

    /**
     * フレーム
     */
    public class MyFrame extends TDialog {

        /**
         * コンストラクタ.
         * 
         * @param parent
         * @param mode 画面モード
         */
        public MyFrame(Frame parent, Mode mode) {
            super(parent);

            // タイトル
            String title = getWord("C00407"); // 振替伝票
            // The title is built from C00407, then the mode word, then C00075. The default branch
            // resets it to empty before C00075 is appended.
            switch (mode) {
                case NEW:
                    title += getWord("C00303"); // 新規
                    break;
                case MODIFY:
                    title += getWord("C00481"); // 修正
                    break;
                case COPY:
                    title += getWord("C00459"); // コピー
                    break;
                default:
                    title = "";
                    break;
            }
            title += getWord("C00075"); // 月次
            setTitle(title);

            // 大きさ
            setSize(820, 650);

            // リサイズ可能
            setResizable(true);
        }

    }

}
