/*
 * Builds payment detail statements as PDF or Excel bytes for the receipt numbers given in a
 * condition. getReport and getExcel both fetch rows through getData, return null when nothing is
 * found, and hand a book built by getBook to a layout chosen by the user's language. getBook walks
 * the rows in order and starts a new sheet whenever any of ten header fields changes. It closes
 * each sheet with a sum row, a receipt-number row and a footer. The running amount lives in the
 * instance field total: getDetail adds to it, getBook resets it for each sheet and getSum reads
 * it, so book builds must not interleave on one instance.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.entity.PaymentDetailSheet;
import jp.co.zaltefen.trans2.ap.excel.PaymentDetailExcel;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans2.ap.report.PaymentDetailLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払明細書情報処理Manager
 */
public class PaymentDetailManagerImpl extends TModel implements PaymentDetailManager {

    /** 金額の合計値 */
    protected BigDecimal total = BigDecimal.ZERO;

    /**
     * @see jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailManager#getReport(PaymentDetailCondition)
     */
    public byte[] getReport(PaymentDetailCondition condition) throws TException {

        try {

            // データ取得
            List<PaymentDetailSheet> list = getData(condition);
            // A null or empty result gives null rather than an empty document, so callers must
            // handle a null return.
            if (list == null || list.isEmpty()) {
                return null;
            }

            // 帳票書式取得
            PaymentDetailLayout layout = new PaymentDetailLayout(getUser().getLanguage());

            // 帳票書式にデータを作成
            // PDF発行（byte配列編集）
            return layout.getReport(getBook(list, condition));

        } catch (Exception e) {
            // Any failure, including one from the layout, reaches the caller wrapped in
            // TException.
            throw new TException(e);
        }

    }

    /**
     * @see jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailManager#getExcel(PaymentDetailCondition)
     */
    public byte[] getExcel(PaymentDetailCondition condition) throws TException {

        try {

            // データ取得
            List<PaymentDetailSheet> list = getData(condition);
            // Same rule as getReport: no rows gives null, and getBook is never called with an
            // empty list.
            if (list == null || list.isEmpty()) {
                return null;
            }

            // EXCEL書式取得
            PaymentDetailExcel layout = new PaymentDetailExcel(getUser().getLanguage());

            // 帳票書式にデータを作成
            // EXCEL発行（byte配列編集）
            return layout.getExcel(getBook(list, condition));

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 支払明細書印字対象データのリストを返す
     * 
     * @param condition 条件Dto
     * @return 支払明細書印字対象データリスト
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    protected List<PaymentDetailSheet> getData(PaymentDetailCondition condition) throws TException {
        List<PaymentDetailSheet> list;

        try {

            // ExPaymentLogic is looked up from the component container on every call.
            ExPaymentLogic exPaylogic = (ExPaymentLogic) getComponent(ExPaymentLogic.class);

            // Rows are limited to the current company code and the condition's receipt-number
            // list. getBook compares each row only with the one before it, so rows for one
            // statement must arrive next to each other or they split into separate sheets.
            list = exPaylogic.getPaymentDetailData(getCompanyCode(), condition.getUkeCodeList());

        } catch (Exception e) {
            throw new TException(e);
        }

        return list;
    }

    /**
     * 帳票書式にデータを作成
     * 
     * @param list データリスト
     * @param condition 条件Dto
     * @return 編集済Book情報
     */
    public PaymentDetailBook getBook(List<PaymentDetailSheet> list, PaymentDetailCondition condition) {

        // EXCEL・RPTのBook生成
        PaymentDetailBook book = new PaymentDetailBook();

        // getBook relies on a non-empty list, because the closing steps after the loop call
        // getLastSheet unconditionally; both callers return early on an empty list.
        book.setCondition(condition);

        // 改ページ基準領域の制限数をセット
        book.setMaxRowCount(35);

        // ヘッダ構成項目退避用
        String acceptNo = "";
        // These start as empty strings, so the first row opens a page whenever any of its ten key
        // fields is non-empty.
        String payDivision = "";
        String payeeCode = "";
        String cbkCode = "";
        String payDate = "";
        String currCode = "";
        String bnkCode = "";
        String bhkStnCode = "";
        String yknNo = "";
        String tjCode = "";

        // フッタ構成項目退避用
        int decimalPoint = 0;

        // Example: rows A1, A2 and B1, where A and B differ in the receipt number. At i=0 a header
        // for A is added, total becomes 0 and then A1. At i=1 the row is unchanged, so total
        // becomes A1+A2. At i=2 sheet A gets the sum A1+A2, its receipt number and a footer; then
        // the header for B is added, total is reset and becomes B1. After the loop, sheet B gets
        // its sum B1, receipt number and footer.
        for (int i = 0; i <= list.size() - 1; i++) {
            PaymentDetailSheet bean = list.get(i);

            // The previous sheet's saved values are passed in, so a change in any single field
            // closes that sheet and opens a new one.
            if (isNewPage(bean, acceptNo, payDivision, payeeCode, cbkCode, payDate, currCode, bnkCode, bhkStnCode,
                    yknNo, tjCode)) {

                // 1回目の改ページはフッタ出力・合計出力不要
                if (i > 0) {
                    // 合計明細出力（前シートの内容を書き込む）
                    book.addDetail(getSum(decimalPoint));

                    // 受取番号出力（前シートの内容を書き込む）
                    book.addDetail(getAcceptNo(acceptNo));

                    // フッタ出力（前シートの内容を書き込む）
                    book.getLastSheet().setFooter(getFooter(condition));
                }

                // ヘッダ出力
                book.addHeader(getHeader(bean));

                // ヘッダ構成項目退避
                acceptNo = Util.avoidNull(bean.getHSK_UTK_NO());
                payDivision = Util.avoidNull(bean.getHSK_SIHA_KBN());
                payeeCode = Util.avoidNull(bean.getHMS_SIHA_CODE());
                cbkCode = Util.avoidNull(bean.getHMS_CBK_CODE());
                // The date is saved through the same toYMDString and avoidNull conversion that
                // isNewPage uses, so the two sides compare alike.
                payDate = Util.avoidNull(DateUtil.toYMDString(bean.getHMS_SIHA_DATE()));
                currCode = Util.avoidNull(bean.getHMS_CUR_CODE());
                bnkCode = Util.avoidNull(bean.getBNK_CODE());
                bhkStnCode = Util.avoidNull(bean.getBNK_STN_CODE());
                yknNo = Util.avoidNull(bean.getYKN_NO());
                tjCode = Util.avoidNull(bean.getTJK_CODE());

                // フッタ構成項目退避
                decimalPoint = bean.getDEC_KETA();

                // 合計をゼロクリア（改ページ時から再セット）
                total = BigDecimal.ZERO;
            }

            // 明細出力
            book.addDetail(getDetail(bean));

            // 現在のシートの行数が規定数に達した場合、この時点でフッタ出力を入れる
            if (book.getLastSheet().getRowCount() == book.getMaxRowCount()) {
                // フッタ出力
                book.getLastSheet().setFooter(getFooter(condition));
            }
        }

        // 合計明細出力（前シートの内容を書き込む）
        book.addDetail(getSum(decimalPoint));

        // 受取番号出力（前シートの内容を書き込む）
        book.addDetail(getAcceptNo(acceptNo));

        // フッタ出力（最終シートの内容を書き込む）
        book.getLastSheet().setFooter(getFooter(condition));

        return book;
    }

    /**
     * PDF・EXCELに出力するデータについて、新規ページにすべきかの判定処理
     * 
     * @param bean
     * @param acceptNo
     * @param payDivision
     * @param payeeCode
     * @param cbkCode
     * @param payDate
     * @param currCode
     * @param bnkCode
     * @param bhkStnCode
     * @param yknNo
     * @param tjCode
     * @return 改ページの判定結果
     */
    protected boolean isNewPage(PaymentDetailSheet bean, String acceptNo, String payDivision, String payeeCode,
            String cbkCode, String payDate, String currCode, String bnkCode, String bhkStnCode, String yknNo,
            String tjCode) {

        // Every field is passed through avoidNull before equals, so null and empty count as equal
        // and equals cannot be called on null. Only a full match on all ten fields keeps the
        // current page.
        if (Util.avoidNull(bean.getHSK_UTK_NO()).equals(acceptNo)
                && Util.avoidNull(bean.getHSK_SIHA_KBN()).equals(payDivision)
                && Util.avoidNull(bean.getHMS_SIHA_CODE()).equals(payeeCode)
                && Util.avoidNull(bean.getHMS_CBK_CODE()).equals(cbkCode)
                && Util.avoidNull(DateUtil.toYMDString(bean.getHMS_SIHA_DATE())).equals(payDate)
                && Util.avoidNull(bean.getHMS_CUR_CODE()).equals(currCode)
                && Util.avoidNull(bean.getBNK_CODE()).equals(bnkCode)
                && Util.avoidNull(bean.getBNK_STN_CODE()).equals(bhkStnCode)
                && Util.avoidNull(bean.getYKN_NO()).equals(yknNo) && Util.avoidNull(bean.getTJK_CODE()).equals(tjCode)) {
            return false; // 直前の行のディメンジョンが一致したら改ページ無し
        }
        return true;
    }

    /**
     * ヘッダ部
     * 
     * @param bean データが入ったBean
     * @return ヘッダ部Objectを返す
     */
    protected PaymentDetailHeader getHeader(PaymentDetailSheet bean) {
        PaymentDetailHeader header = new PaymentDetailHeader();

        // 支払明細書
        header.setTitle(getWord("C02548"));
        // A null or empty requester name adds a second word to the title. The name field below is
        // then set to the same empty value.
        if (Util.avoidNull(bean.getCBK_IRAI_NAME_J()).equals("")) {
            // 振込代行依頼先名が未設定の場合はタイトルに文言を付加
            header.setTitle(getWord("C02548") + getWord("C02536"));
        }

        // 振込代行依頼先名
        header.setTransferredRequesterName(Util.avoidNull(bean.getCBK_IRAI_NAME_J()));

        header.setPostNo(Util.avoidNull(bean.getZIP()));
        header.setAddress1(Util.avoidNull(bean.getJYU_1()));
        header.setAddress2(Util.avoidNull(bean.getJYU_2()));
        header.setPayeeName(Util.avoidNull(bean.getTRI_NAME()));

        header.setHonorificTitle(getWord("C02541"));// 様

        header.setOfficeName(Util.avoidNull(bean.getJIG_NAME()));
        header.setPayeeCode(Util.avoidNull(bean.getHMS_SIHA_CODE()));

        header.setBankName(Util.avoidNull(bean.getBNK1_NAME_S()));
        header.setBranchOffice(Util.avoidNull(bean.getBNK1_STN_NAME_S()));

        // The deposit code is turned into a display word by getDepositType.
        header.setDepositType(getDepositType(Util.avoidNull(bean.getYKN_KBN())));

        header.setAccontNo(Util.avoidNull(bean.getYKN_NO()));

        header.setCurrCode(Util.avoidNull(bean.getHMS_CUR_CODE()));

        header.setPayDate(bean.getHMS_SIHA_DATE());

        // The header amounts come only from the row that opened the sheet; later rows on the same
        // sheet do not change them.
        header.setLastMBroughtValue(DecimalUtil.avoidNull(bean.getZEN_ZAN_KIN()));
        header.setMonthBillValue(DecimalUtil.avoidNull(bean.getSEI_KYU_KIN()));
        header.setMonthOffsetValue(DecimalUtil.avoidNull(bean.getSOUSAI_KIN()));
        header.setTransferExpValue(DecimalUtil.avoidNull(bean.getFURI_KIN()));
        header.setCashTransferValue(DecimalUtil.avoidNull(bean.getGEN_KIN()));
        header.setEtcValue(DecimalUtil.avoidNull(bean.getOTHER_KIN()));
        header.setNextMBroughtValue(DecimalUtil.avoidNull(bean.getNEXT_ZENZAN_KIN()));

        // The header's decimal places come from the same DEC_KETA field that getBook saves for the
        // sum row.
        header.setDecimalPoint(Util.avoidNullAsInt(bean.getDEC_KETA()));

        return header;
    }

    /**
     * 預金種目区分取得
     * 
     * @param code
     * @return 預金種目区分名
     */
    protected String getDepositType(String code) {
        String retStr = "";

        // Codes "1" to "4" map to words. Any other value is passed through avoidNull and shown as
        // it is.
        if ("1".equals(code)) {
            // 普通
            retStr = getWord("C00463");
        } else if ("2".equals(code)) {
            // 当座
            retStr = getWord("C00397");
        } else if ("3".equals(code)) {
            // 貯蓄
            retStr = getWord("C00045");
        } else if ("4".equals(code)) {
            // その他
            retStr = getWord("C00368");
        } else {
            retStr = Util.avoidNull(code);
        }
        return retStr;
    }

    /**
     * 確定区分導出処理
     * 
     * @param clearanceDate
     * @return String 区分
     */
    protected String getClearanceDivision(Date clearanceDate) {
        // Only a null settlement date counts as unconfirmed; any date at all counts as confirmed.
        if (clearanceDate == null) {
            // 未確定
            return getWord("C01983");
        }

        // 確定
        return getWord("C10209");
    }

    /**
     * 明細部
     * 
     * @param bean
     * @return 明細部Objectを返す
     */
    protected PaymentDetailDetail getDetail(PaymentDetailSheet bean) {
        PaymentDetailDetail detail = new PaymentDetailDetail();
        detail.setEntryDate(bean.getHMS_DEN_DATE());
        detail.setSlipNo(Util.avoidNull(bean.getHMS_DEN_NO()));
        detail.setMemo(Util.avoidNull(bean.getHMS_TEK()));
        detail.setInvoiceNo(Util.avoidNull(bean.getHMS_SEI_NO()));
        detail.setAmount(DecimalUtil.avoidNull(bean.getKIN()));
        detail.setDecimalPoint(Util.avoidNullAsInt(bean.getDEC_KETA()));
        detail.setRowType(PaymentDetailDetail.ROW_TYPE.DETAIL);
        // This is a side effect on the shared total. It adds the same value that was set as the
        // row amount, so the sheet's sum row matches its detail rows.
        total = total.add(DecimalUtil.avoidNull(bean.getKIN()));

        detail.setClearanceDiv(getClearanceDivision(bean.getCNT_STR_KAKUTEI_DATE()));// 確定区分
        detail.setDivisionName(Util.avoidNull(bean.getDEP_NAME()));// 部門略称
        detail.setAcceptNo(Util.avoidNull(bean.getHSK_UTK_NO()));// 受取番号
        detail.setdrawingBankAcctCode(Util.avoidNull(bean.getHMS_CBK_CODE()));// 引出元銀行口座コード
        detail.setDrawingBankAcctName(Util.avoidNull(bean.getBNK_NAME_S()));// 銀行略称
        detail.setDrawingBranchOffice(Util.avoidNull(bean.getBNK_STN_NAME_S()));// 支店略称
        return detail;
    }

    /**
     * 合計欄
     * 
     * @param decimalPoint
     * @return 合計欄Objectを返す
     */
    protected PaymentDetailDetail getSum(int decimalPoint) {
        PaymentDetailDetail sum = new PaymentDetailDetail();
        // The sum row reuses the invoice-number column for its label, wrapped in full-width angle
        // brackets.
        sum.setInvoiceNo("＜" + getWord("C01899") + "＞ ");
        // total holds the amounts of every detail added since getBook last reset it, so this call
        // must come before the next reset.
        sum.setAmount(total);
        sum.setDecimalPoint(decimalPoint);
        sum.setRowType(PaymentDetailDetail.ROW_TYPE.SUM);
        return sum;
    }

    /**
     * 受取番号欄
     * 
     * @param acceptNo
     * @return 受取番号欄Objectを返す
     */
    protected PaymentDetailDetail getAcceptNo(String acceptNo) {
        PaymentDetailDetail accNo = new PaymentDetailDetail();

        // C10373 受取番号
        accNo.setInvoiceNo(getWord("C10373") + ": ");
        // The receipt number is carried in the memo column, beside the label in the invoice-number
        // column.
        accNo.setMemo(acceptNo);
        accNo.setRowType(PaymentDetailDetail.ROW_TYPE.ACCEPTANCENO);
        return accNo;
    }

    /**
     * フッタ部
     * 
     * @param condition
     * @return フッタ部Objectを返す
     */
    protected PaymentDetailFooter getFooter(PaymentDetailCondition condition) {
        PaymentDetailFooter footer = new PaymentDetailFooter();
        // ”保存"を表示するか判定
        if (condition.isSave()) {
            // (保存)
            footer.setSave("( " + getWord("C02547") + " )");
        }
        return footer;
    }
}
