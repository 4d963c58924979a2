/*
 * Lays out the settlement slip entry screen on top of a slip panel base class. It adds
 * total-expense, settlement-amount, employee, payment and referenced temporary-payment controls to
 * the inherited slip header controls. initComponents creates the extra controls after the base
 * ones. allocateSlipHeader then places everything in two columns: a left column chained down from
 * the slip date, and a right column whose x comes from the rate field's right edge. setTabIndex
 * numbers the header controls and passes the next free number to the base class, while two further
 * methods report a configuration flag and a fixed detail-line count for a T-form mode.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Dimension;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TEmployeeReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipAddPartsPanel;
import jp.co.zaltefen.trans2.ep.model.ui.TEpPaymentDate;

/**
 * 精算入力画面のパネルクラス
 */
public class AP0030SettlementSlipPanel extends TSlipAddPartsPanel {

    /** 支払総額 */
    public TLabelNumericField numTotalExpense;

    /** 精算額ラベル */
    public TLabel lblSettlement;

    /** 入力精算額 */
    public TLabelNumericField numSettlementInAmount;

    /** 鍵通貨精算額 */
    public TNumericField numSettlementAmount;

    /** 従業員 */
    public TEmployeeReference ctrlEmployee;

    /** 支払方法 */
    public TPaymentMethodReference ctrlPaymentMethod;

    /** 引落口座 */
    public TBankAccountReference ctrlDrawingBank;

    /** 支払予定日 */
    public TEpPaymentDate ctrlPaymentDay;

    /** 参照仮払伝票ボタン */
    public TButton btnTmp;

    /** 参照仮払伝票 入力通貨残額 */
    public TNumericField numTmpInAmount;

    /** 参照仮払伝票 残額 */
    public TNumericField numTmpAmount;

    /** 参照仮払伝票の残高通貨コード */
    public TCurrencyReference ctrlTmpCurrency;

    /** 参照仮払伝票のレート */
    public TLabelNumericField ctrlTmpRate;

    /*-----------------------------------------------------------------------*
     * コンポーネント初期化
     *-----------------------------------------------------------------------*/

    /**
     * コンポーネントの初期化を行う。
     */
    @Override
    public void initComponents() {
        // super.initComponents() must run first, because it creates the inherited controls,
        // including the ctrlInputAmount that is reused below.
        super.initComponents();

        numTotalExpense = new TLabelNumericField();
        lblSettlement = new TLabel();
        // The input settlement amount is not a new control but the inherited ctrlInputAmount, so
        // both fields name one component and a setting made through either applies to both.
        numSettlementInAmount = ctrlInputAmount;
        numSettlementAmount = new TNumericField();
        ctrlEmployee = new TEmployeeReference();
        ctrlPaymentMethod = new TPaymentMethodReference();
        ctrlDrawingBank = new TBankAccountReference();
        ctrlPaymentDay = new TEpPaymentDate();
        btnTmp = new TButton();
        numTmpInAmount = new TNumericField();
        numTmpAmount = new TNumericField();
        ctrlTmpCurrency = new TCurrencyReference(TReference.TYPE.LABEL);
        ctrlTmpRate = new TLabelNumericField();
    }

    /*-----------------------------------------------------------------------*
     * コンポーネント配置
     *-----------------------------------------------------------------------*/

    /**
     * コンポーネント配置(ヘッダ部)
     */
    public void allocateSlipHeader() {

        // The header panel height is set to 150. Every control below is positioned absolutely,
        // relative to a control placed earlier, so the order of these blocks matters.
        TGuiUtil.setComponentHeight(pnlSlipHdr, 150);

        // 伝票日付
        ctrlSlipDate.setLocation(20, 5);
        pnlSlipHdr.add(ctrlSlipDate);

        // 決算仕訳チェック
        ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 15, ctrlSlipDate.getY());
        pnlSlipHdr.add(ctrlCloseEntry);

        // 伝票番号
        ctrlSlipNo.setLocation(20, ctrlSlipDate.getY() + ctrlSlipDate.getHeight());
        pnlSlipHdr.add(ctrlSlipNo);

        // 支払通貨コード
        ctrlCurrency.btn.setLangMessageID("C04274"); // 勘定通貨
        // The currency starts the left column at x 5 below the slip number, and the rate sits on
        // the same row 35 pixels to its right.
        ctrlCurrency.setLocation(5, ctrlSlipNo.getY() + ctrlSlipNo.getHeight());
        pnlSlipHdr.add(ctrlCurrency);

        // レート
        ctrlRate.setLangMessageID("C04275"); // 勘定レート
        ctrlRate.setLabelSize(60);
        ctrlRate.setLocation(ctrlCurrency.getX() + ctrlCurrency.getWidth() + 35, ctrlCurrency.getY());
        pnlSlipHdr.add(ctrlRate);

        // 支払総額金額
        numTotalExpense.setLangMessageID("C04273"); // 勘定金額
        numTotalExpense.setMaxLength(13, 4);
        numTotalExpense.setChangeRedOfMinus(true);
        // The total is right-aligned under the rate, with its x set to the rate's right edge minus
        // its own width. For example, a rate at x 200 that is 180 wide and a total 150 wide give x
        // 230, so both end at 380.
        int teX = ctrlRate.getX() + ctrlRate.getWidth() - numTotalExpense.getWidth();
        numTotalExpense.setLocation(teX, ctrlRate.getY() + ctrlRate.getHeight());
        pnlSlipHdr.add(numTotalExpense);

        // 参照仮払伝票ボタン
        btnTmp.setLangMessageID("C04239");
        TGuiUtil.setComponentSize(btnTmp, new Dimension(20, 80));
        // The referenced temporary-payment button starts a row. The input-currency remainder and
        // the remainder follow it on the same y, each at the previous control's x plus its width.
        btnTmp.setLocation(5, numTotalExpense.getY() + numTotalExpense.getHeight());
        pnlSlipHdr.add(btnTmp);

        // 入力通貨残額
        TGuiUtil.setComponentSize(numTmpInAmount, new Dimension(140, 20));
        numTmpInAmount.setEditable(false);
        numTmpInAmount.setMaxLength(13, 4);
        numTmpInAmount.setChangeRedOfMinus(true);
        numTmpInAmount.setLocation(btnTmp.getX() + btnTmp.getWidth(), btnTmp.getY());
        pnlSlipHdr.add(numTmpInAmount);

        // 対象通貨残額
        TGuiUtil.setComponentSize(numTmpAmount, new Dimension(140, 20));
        numTmpAmount.setEditable(false);
        numTmpAmount.setMaxLength(13, 4);
        numTmpAmount.setChangeRedOfMinus(true);
        numTmpAmount.setLocation(numTmpInAmount.getX() + numTmpInAmount.getWidth(), numTmpInAmount.getY());
        pnlSlipHdr.add(numTmpAmount);

        // 入力精算額
        numSettlementInAmount.setLangMessageID("C01707"); // 精算金額
        // Both settlement amount fields are made read-only on this screen, and the labelled one
        // gets a 60-pixel label and a 140-pixel field.
        numSettlementInAmount.setEditable(false);
        numSettlementInAmount.setLabelSize(60);
        numSettlementInAmount.setFieldSize(140);
        numSettlementInAmount.setChangeRedOfMinus(true);
        numSettlementInAmount.setLocation(20, btnTmp.getY() + btnTmp.getHeight());
        pnlSlipHdr.add(numSettlementInAmount);

        // 鍵通貨精算額
        TGuiUtil.setComponentSize(numSettlementAmount, new Dimension(140, 20));
        numSettlementAmount.setEditable(false);
        numSettlementAmount.setChangeRedOfMinus(true);
        numSettlementAmount.setMaxLength(13, 4);
        // The key-currency settlement amount has no label of its own and sits directly to the
        // right of the input settlement amount on the same row.
        numSettlementAmount.setLocation(numSettlementInAmount.getX() + numSettlementInAmount.getWidth(),
                                        numSettlementInAmount.getY());
        pnlSlipHdr.add(numSettlementAmount);

        // 伝票備考
        ctrlSlipRemark.setLocation(5, numSettlementInAmount.getY() + numSettlementInAmount.getHeight());
        // The remark goes below the settlement row at x 5, with the print-stop check on the same
        // row 5 pixels to its right.
        pnlSlipHdr.add(ctrlSlipRemark);

        // 伝票印刷停止
        ctrlPrintStop.setLocation(ctrlSlipRemark.getX() + ctrlSlipRemark.getWidth() + 5, ctrlSlipRemark.getY());
        pnlSlipHdr.add(ctrlPrintStop);

        // 従業員
        final int X_POINT2 = ctrlRate.getX() + ctrlRate.getWidth() + 5;
        // X_POINT2 is the rate's right edge plus 5, so it must be computed after the rate is
        // placed. The right column starts at the slip date's y, and every control in it uses
        // X_POINT2 or an offset from it.
        ctrlEmployee.setLocation(X_POINT2, ctrlSlipDate.getY());
        pnlSlipHdr.add(ctrlEmployee);

        // 証憑番号
        ctrlEvidenceNo.setLangMessageID("C01178"); // 証憑番号
        // The evidence number is indented 15 pixels from X_POINT2, and the inherited attach button
        // is placed 2 pixels to its right and 2 pixels lower.
        ctrlEvidenceNo.setLocation(X_POINT2 + 15, ctrlEmployee.getY() + ctrlEmployee.getHeight());
        pnlSlipHdr.add(ctrlEvidenceNo);

        // 添付ボタン
        btnAttach.setLocation(ctrlEvidenceNo.getX() + ctrlEvidenceNo.getWidth() + 2,
                              ctrlEvidenceNo.getY() + 2);
        pnlSlipHdr.add(btnAttach);

        // 支払方法
        ctrlPaymentMethod.setLocation(X_POINT2, ctrlEvidenceNo.getY() +
                ctrlEvidenceNo.getHeight());
        pnlSlipHdr.add(ctrlPaymentMethod);

        // 引落口座
        ctrlDrawingBank.btn.setLangMessageID("C01634");
        ctrlDrawingBank.setLocation(X_POINT2, ctrlPaymentMethod.getY() +
                ctrlPaymentMethod.getHeight());
        pnlSlipHdr.add(ctrlDrawingBank);

        // 参照仮払通貨
        TGuiUtil.setComponentSize(ctrlTmpCurrency.lbl, new Dimension(75, 20));
        // The referenced currency is a label-type reference with a 75-wide label inside a 120-wide
        // control, made read-only and with its name hidden. The referenced rate follows 5 pixels
        // to its right.
        TGuiUtil.setComponentSize(ctrlTmpCurrency, new Dimension(120, 20));
        ctrlTmpCurrency.setEditable(false);
        ctrlTmpCurrency.name.setVisible(false);
        ctrlTmpCurrency.lbl.setLangMessageID("C04276"); // 通貨
        ctrlTmpCurrency.setLocation(X_POINT2, ctrlDrawingBank.getY() +
                ctrlDrawingBank.getHeight());
        pnlSlipHdr.add(ctrlTmpCurrency);

        // 参照仮払レート
        ctrlTmpRate.setEditable(false);
        ctrlTmpRate.setLabelSize(60);
        ctrlTmpRate.setLangMessageID("C04277"); // レート
        ctrlTmpRate.setMaxLength(13, 4);
        ctrlTmpRate.setLocation(ctrlTmpCurrency.getX() + ctrlTmpCurrency.getWidth() + 5, ctrlTmpCurrency.getY());
        pnlSlipHdr.add(ctrlTmpRate);

        // 支払予定日
        ctrlPaymentDay.setLocation(X_POINT2 + 25, ctrlTmpCurrency.getY() + ctrlTmpCurrency.getHeight());
        // The payment day ends the right column, indented 25 pixels from X_POINT2 below the
        // referenced currency.
        pnlSlipHdr.add(ctrlPaymentDay);
    }

    /**
     * コンポーネントのTabIndex修正
     */
    public void setTabIndex() {

        // The 15 header controls take tab numbers 1 to 15, running down the left column, then the
        // right column, then the remark and print-stop check. The read-only remainder and
        // key-currency amount fields get no number here.
        int i = 1;

        // ヘッダ項目系
        ctrlSlipDate.setTabControlNo(i++);
        ctrlCloseEntry.setTabControlNo(i++);
        ctrlSlipNo.setTabControlNo(i++);
        ctrlCurrency.setTabControlNo(i++);
        ctrlRate.setTabControlNo(i++);
        numTotalExpense.setTabControlNo(i++);
        btnTmp.setTabControlNo(i++);
        numSettlementInAmount.setTabControlNo(i++);
        ctrlEmployee.setTabControlNo(i++);
        ctrlEvidenceNo.setTabControlNo(i++);
        ctrlPaymentMethod.setTabControlNo(i++);
        ctrlDrawingBank.setTabControlNo(i++);
        ctrlPaymentDay.setTabControlNo(i++);
        ctrlSlipRemark.setTabControlNo(i++);
        ctrlPrintStop.setTabControlNo(i++);

        // i is 16 at this point, so the base class continues numbering its own controls from 16.
        super.setTabIndex(i);
    }

    /**
     * Tフォーム対応モードを動作させるか否か
     *
     * @return true:動作
     */
    public boolean isTFormMode() {
        String key = "trans.slip.AP0030.t.form";
        // T-form mode is on only when ClientConfig reports the flag under this key as on, and how
        // an absent key is treated is left to ClientConfig.isFlagOn.
        return ClientConfig.isFlagOn(key);
    }

    /**
     * Tフォーム対応モードの明細行数を取得
     *
     * @return 明細行数
     */
    public int getTFormDetailCount() {
        // In T-form mode this screen always uses a single detail line.
        return 1;
    }

}
