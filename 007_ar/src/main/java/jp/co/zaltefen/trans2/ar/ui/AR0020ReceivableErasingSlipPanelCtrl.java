/*
 * Drives the dialog for entering or deleting a receivable-erasing slip built from one AR_KAI_DAT
 * record, which the constructor receives and nearly every method reads. show() runs start(), then
 * dispatchCollectData() to fill the view, then builds and displays the frame. It returns whatever
 * option holds once setVisible returns. A record without an erasing slip number opens a new slip
 * seeded from the record; one with a number reloads that slip and enables Delete. The record also
 * supplies the fixed header detail and the header fields copied in reflectHeader. doEntry and
 * doDelete send the slip and record to the manager class, set option, and close through hide(),
 * which unlocks before disposing the frame.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.WindowConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.slip.AR_KAI_DAT;
import jp.co.zaltefen.trans2.ar.model.slip.InputARSlipManager;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 入金消込伝票入力画面
 */
public class AR0020ReceivableErasingSlipPanelCtrl extends TSlipPanelCtrl {

    /** 処理なし */
    public static final int CANCEL_OPTION = 0;

    /** 削除 */
    public static final int DELETE_OPTION = 1;

    /** 登録 */
    public static final int ENTRY_OPTION = 2;

    /** 選択された */
    protected int option = CANCEL_OPTION;

    /** 画面 */
    protected AR0020ReceivableErasingSlipPanel mainView = (AR0020ReceivableErasingSlipPanel) super.mainView;

    /** フレーム */
    protected MyFrame frame;

    /** 会計データ */
    protected AR_KAI_DAT dat;

    /** ヘッダ明細 */
    protected SWK_DTL headerDetail;

    /**
     * コンストラクタ
     * 
     * @param dat 会計データ
     */
    public AR0020ReceivableErasingSlipPanelCtrl(AR_KAI_DAT dat) {
        // The record is dereferenced without null checks throughout, so it must not be null.
        this.dat = dat;
    }

    protected TSlipPanel createMainView() {
        return new AR0020ReceivableErasingSlipPanel();
    }

    protected Class getManagerClass() {
        return InputARSlipManager.class;
    }

    protected String getPrintName() {
        return getWord("C00186");
    }

    protected ItemSearchCondition.SlipInputType getSlipInputType() {
        return ItemSearchCondition.SlipInputType.ReceivableErasingSlip;
    }

    protected String getSlipTypeNo() {
        // createHeaderDetail copies this code into the header detail's DEN_SYU_CODE.
        return "032";
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();

        try {

            // txtAmount shows the company's key-currency digits. txtInputAmount is given the
            // record's own currency digits later, in dispatchCollectData.
            int digits = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
            mainView.txtAmount.setDecimalPoint(digits);

            // The header detail must exist before the detail control receives it as its outer
            // detail. A TException, such as an unknown currency, is passed to errorHandler instead
            // of being thrown, so headerDetail stays null in that case.
            headerDetail = createHeaderDetail();
            mainView.ctrlDetail.setOutherDetail(headerDetail);

            mainView.ctrlDetail.makeCurrencyComboBox();

        } catch (Exception ex) {
            errorHandler(ex);
        }
    }

    @Override
    protected void initDetailView() {
        super.initDetailView();

        // New detail lines default to credit. The collection customer is built from the record's
        // customer code, name and short name.
        mainView.ctrlDetail.setDefaultDC(Dc.CREDIT);

        Customer customer = new Customer();
        customer.setCode(dat.getKAI_TRI_CODE());
        customer.setName(dat.getTRI_NAME());
        customer.setNames(dat.getTRI_NAME_S());
        mainView.ctrlDetail.setCollectionCustomer(customer);
    }

    /**
     * 会計データを基にヘッダ明細作成
     * 
     * @return 明細
     * @throws TException
     */
    protected SWK_DTL createHeaderDetail() throws TException {

        // The record is offset on the opposite side: a DR record yields a CREDIT detail, and any
        // other record a DEBIT one. Tax is fixed to NONE and the auto-entry flag to 1. getCurrency
        // throws if the currency master has no match.
        SWK_DTL dtl = new SWK_DTL();

        // 会社
        dtl.setAppropriateCompany(getCompany());

        // 貸借
        dtl.setDC(dat.isDR() ? Dc.CREDIT : Dc.DEBIT);

        // 勘定科目
        dtl.setSWK_KMK_CODE(dat.getKAI_KMK_CODE());

        // 補助科目
        dtl.setSWK_HKM_CODE(dat.getKAI_HKM_CODE());

        // 内訳科目
        dtl.setSWK_UKM_CODE(dat.getKAI_UKM_CODE());

        // 部門
        dtl.setSWK_DEP_CODE(dat.getKAI_DEP_CODE());

        // 消費税区分 1=内税 2=外税 3=非課税
        dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);

        // 金額
        dtl.setSWK_KIN(dat.getKAI_KIN());

        // 取引先
        dtl.setSWK_TRI_CODE(dat.getKAI_TRI_CODE());

        // 自動仕訳区分 0 : 手入力 1 : 自動生成 2 : 回収入力 3 : 支払入力
        dtl.setSWK_AUTO_KBN(1);

        // データ区分
        dtl.setSWK_DATA_KBN(slipType.getDataType());

        // 通貨
        dtl.setSWK_CUR_CODE(dat.getKAI_CUR_CODE());

        // 通貨レート
        dtl.setSWK_CUR_RATE(dat.getKAI_CUR_RATE());

        // 入力金額
        dtl.setSWK_IN_KIN(dat.getKAI_IN_KIN());

        // 伝票種別
        dtl.setDEN_SYU_CODE(getSlipTypeNo());

        // 通貨マスタ
        dtl.setCurrency(getCurrency(dat.getKAI_CODE(), dat.getKAI_CUR_CODE()));

        return dtl;
    }

    /**
     * 会社コード、通貨コードを基に通貨マスタから取得
     * 
     * @param companyCode 会社コード
     * @param currencyCode 通貨コード
     * @return 通貨マスタ
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    protected Currency getCurrency(String companyCode, String currencyCode) throws TException {

        // Queries CurrencyManager "get" by company and currency code and uses the first row of the
        // result list.
        CurrencySearchCondition currencyCondtion = new CurrencySearchCondition();
        currencyCondtion.setCompanyCode(companyCode);
        currencyCondtion.setCode(currencyCode);
        List<Currency> list = (List) request(CurrencyManager.class, "get", currencyCondtion);

        // An empty result raises I00328. Its arguments come from dat, which equals the arguments
        // passed in from createHeaderDetail.
        if (list.isEmpty()) {
            throw new TException("I00328", dat.getKAI_CODE(), dat.getKAI_CUR_CODE());
        }

        return list.get(0);
    }

    @Override
    protected void reflectHeader(SWK_HDR hdr) {
        super.reflectHeader(hdr);

        // After the base class fills the header, these lines overwrite account, customer,
        // department, currency and amounts with the record's values, regardless of screen input.
        hdr.setSWK_KMK_CODE(dat.getKAI_KMK_CODE());
        hdr.setSWK_HKM_CODE(dat.getKAI_HKM_CODE());
        hdr.setSWK_UKM_CODE(dat.getKAI_UKM_CODE());
        hdr.setSWK_DEP_CODE(dat.getKAI_DEP_CODE());
        hdr.setSWK_TRI_CODE(dat.getKAI_TRI_CODE());
        BigDecimal kin = dat.getKAI_KIN();
        // A DR record stores negated amounts; for example, a KAI_KIN of 10000 becomes SWK_KIN
        // -10000. Otherwise the value is copied unchanged, and SWK_IN_KIN follows the same rule.
        hdr.setSWK_KIN(dat.isDR() ? kin.negate() : kin);
        hdr.setSWK_AR_DATE(dat.getKAI_DEN_DATE());
        hdr.setSWK_CUR_CODE(dat.getKAI_CUR_CODE());
        hdr.setSWK_CUR_RATE(dat.getKAI_CUR_RATE());
        BigDecimal inkin = dat.getKAI_IN_KIN();
        hdr.setSWK_IN_KIN(dat.isDR() ? inkin.negate() : inkin);

        // The header detail takes evidence number, remark and date from the current screen values,
        // so it matches the header each time the slip is reflected. It must already exist from
        // initHeaderView.
        headerDetail.setSWK_SEI_NO(mainView.ctrlEvidenceNo.getValue());
        headerDetail.setSWK_GYO_TEK_CODE(mainView.ctrlSlipRemark.getCode());
        headerDetail.setSWK_GYO_TEK(mainView.ctrlSlipRemark.getNames());
        headerDetail.setHAS_DATE(mainView.ctrlSlipDate.getValue());
    }

    /**
     * イベント設定
     */
    protected void addViewEvent() {

        // 削除ボタン選択時のイベント
        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                doDelete();
            }

        });

        // 確定ボタン選択時の処理
        mainView.btnEntry.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                doEntry();
            }

        });

        // 閉じるボタン選択時の処理
        mainView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                doClose();
            }

        });

        // changedSlipDate runs only when the date value has changed. The verifier always returns
        // true, so focus can always leave the field.
        mainView.ctrlSlipDate.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                if (!mainView.ctrlSlipDate.isValueChanged2()) {
                    return true;
                }

                changedSlipDate();

                return true;
            }

        });

        // 締めエントリー
        mainView.ctrlCloseEntry.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                changedClosingEntry();
            }

        });
    }

    /**
     * 登録
     */
    public void doEntry() {
        // The order is input check, confirmation, reflectSlip to build the slip, checkError, then
        // the server call. Any early return or exception leaves option unchanged, and the finally
        // block resets the cursor in every case.
        try {

            // 入力チェック
            if (!checkInput()) {
                return;
            }

            // 登録確認
            String msgID = "Q00004";

            // 画像添付を行う場合で、画像未選択の場合は注意文出力
            if (mainView.btnAttach.isVisible() && //
                (mainView.btnAttach.getAttachments() == null || //
                 mainView.btnAttach.getAttachments().isEmpty())) {

                msgID = "Q00075";
            }

            if (!showConfirmMessage(msgID)) {
                return;
            }

            mainView.setWaitCursor();

            // 伝票生成
            reflectSlip();

            if (!checkError()) {
                return;
            }

            // プレビューを行うか
            boolean isPrint = !mainView.ctrlPrintStop.isSelected();

            // 消込伝票登録
            byte[] bytes = (byte[]) request(getManagerClass(), "entryErasingSlip", slip, dat, isPrint);

            if (isPrint) {
                // 印刷を行う
                TPrinter printer = new TPrinter();
                printer.preview(bytes, getPrintName() + ".pdf");
            }

            showMessage("I00013");

            // option is set only after a successful registration, before hide closes the dialog.
            option = ENTRY_OPTION;
            hide();

        } catch (Exception ex) {
            errorHandler(ex);
        } finally {
            mainView.setDefaultCursor();
        }
    }

    /**
     * 削除
     */
    public void doDelete() {
        try {

            // 削除確認
            if (!showConfirmMessage(FocusButton.NO, "Q00007")) {
                return;
            }

            mainView.setWaitCursor();

            // dat is replaced by the record the server returns, so getRecalledData reports the
            // post-deletion state.
            dat = (AR_KAI_DAT) request(getManagerClass(), "deleteErasingSlip", slip, dat);

            showMessage("I00013");

            option = DELETE_OPTION;
            hide();

        } catch (Exception ex) {
            errorHandler(ex);
        } finally {
            mainView.setDefaultCursor();
        }
    }

    /**
     * 閉じる
     */
    public void doClose() {
        // Closing needs confirmation and leaves option as it was, normally CANCEL_OPTION.
        if (!showConfirmMessage(mainView, "Q00018")) {
            return;
        }

        hide();
    }

    /**
     * 画面表示
     * 
     * @param parent
     * @return option
     * @throws TException
     */
    public int show(Frame parent) throws TException {

        // 各種データを更新する
        start();

        // 自身がコントロールしているＶｉｅｗに同じデータを流す
        dispatchCollectData();

        // 画面
        frame = new MyFrame(parent);
        // In TForm mode the width widens to 1060 and the height stays at the value set in MyFrame.
        if (mainView.isTFormMode()) {
            frame.setSize(1060, frame.getHeight());
        }
        // DO_NOTHING_ON_CLOSE routes the window's close box through the same Q00018 confirmation
        // as the Close button.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                if (!showConfirmMessage(mainView, "Q00018")) {
                    return;
                }

                hide();
            }

        });
        frame.add(mainView);

        mainView.setTabPolicy();
        mainView.transferFocusTopItem();

        // ウィンドウ・イベントを強制的に起こす為に当クラスをフォーカス可能にする
        mainView.setFocusable(true);

        frame.setVisible(true);

        // Returns option as it stands when setVisible returns.
        return option;
    }

    /**
     * 非表示
     */
    protected void hide() {
        // ロック解除
        unlock();

        // 自画面を閉じる
        frame.dispose();
    }

    /**
     * 外部から呼ばれた時にここでデータ収集し、自身がコントロールしているＶｉｅｗに同じデータを流す
     * 
     * @throws TException
     */
    protected void dispatchCollectData() throws TException {

        try {

            mainView.txtCustomerCode.setText(dat.getKAI_TRI_CODE());
            mainView.txtCustomerNames.setText(dat.getTRI_NAME_S());
            mainView.txtDepartmentCode.setText(dat.getKAI_DEP_CODE());
            mainView.txtDepartmentNames.setText(dat.getDEP_NAME_S());
            mainView.txtCurrencyCode.setText(dat.getKAI_CUR_CODE());
            mainView.txtInputAmount.setDecimalPoint(dat.getCUR_DEC_KETA());
            mainView.txtInputAmount.setNumber(dat.getKAI_IN_KIN());
            mainView.txtAmount.setNumber(dat.getKAI_KIN());

            // An empty erasing slip number means a new slip. A non-empty one means the slip is
            // recalled.
            String slipNo = dat.getKAI_KESI_DEN_NO();

            if (Util.isNullOrEmpty(slipNo)) {
                // 伝票日付
                mainView.ctrlSlipDate.setValue(dat.getKAI_DEN_DATE());

                // 証憑番号
                mainView.ctrlEvidenceNo.setValue(dat.getKAI_DEN_NO());

                // 仕訳摘要
                mainView.ctrlSlipRemark.setNames(DateUtil.toYMDString(dat.getKAI_DEN_DATE()) + " " + dat.getKAI_GYO_TEK());
            } else {
                // 再呼び出し
                mainView.setWaitCursor();

                // 伝票取得
                slip = getSlip(slipNo);

                // A recalled number with no stored slip raises W00084 carrying C00605 and the
                // number.
                if (slip == null) {
                    throw new TException("W00084", new Object[] { "C00605", slipNo });
                }

                dispatch();

                mainView.btnDelete.setEnabled(true);
            }
        } finally {
            // Runs for both branches and on failure, so the wait cursor set during recall is
            // always cleared.
            mainView.setDefaultCursor();
        }
    }

    /**
     * 伝票を取得する
     * 
     * @param slipNo 伝票番号
     * @return Slip
     * @throws TException
     */
    protected Slip getSlip(String slipNo) throws TException {
        // Fetches by the current company code and the slip number. The third argument is always
        // true here.
        return (Slip) request(getManagerClass(), "getSlip", getCompanyCode(), slipNo, true);
    }

    /**
     * 呼び出したデータを取得してください
     * 
     * @return 呼び出したデータ
     */
    public AR_KAI_DAT getRecalledData() {
        // After a deletion, this is the record returned by deleteErasingSlip, not the one passed
        // to the constructor.
        return dat;
    }

    /**
     * 画面をリサイズさせるための内部クラス
     */
    public class MyFrame extends TDialog {

        /**
         * コンストラクタ
         * 
         * @param parent
         */
        public MyFrame(Frame parent) {
            super(parent);
            // The default size is 820 by 650 and resizable. show() may widen it.
            setTitle(getWord("C10332"));
            setSize(820, 650);
            setResizable(true);
        }
    }
}
