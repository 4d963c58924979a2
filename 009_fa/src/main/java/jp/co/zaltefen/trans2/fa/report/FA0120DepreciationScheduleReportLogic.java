/*
 * Turns a list of depreciation schedule rows into a paged report binary. getReport first builds a
 * LedgerBook with getBook, then hands it to one of two report classes chosen by the output type.
 * getBook reads the rows in order and adds a header whenever a detail row's three management-axis
 * codes differ from those of the last detail row, so the list must already be sorted and grouped
 * by those codes. getHeader and getDetail each map one row into a report bean, looking up display
 * words in the language given to the constructor. Both pick the currency by the same currency-type
 * test, so the currency code in the header matches the decimal places used for the amounts.
 */
package jp.co.zaltefen.trans2.fa.report;

import java.util.List;

import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却計算予定表レポート クラス<br>
 */
public class FA0120DepreciationScheduleReportLogic extends TModel {

    /** 言語コード */
    protected String lang;

    /**
     * コンストラクタ<br>
     * 
     * @param lang 言語コード
     */
    public FA0120DepreciationScheduleReportLogic(String lang) {
        // Every word lookup in getHeader and getDetail uses this language code, so one instance
        // produces labels in one language only.
        this.lang = lang;
    }

    /**
     * 償却計算予定表レポートバイナリデータの取得<br>
     * 
     * @param list 償却計算予定表リスト
     * @param searchCondition 償却計算予定表検索条件
     * @param companyinfo 会社情報
     * @return 償却計算予定表レポートバイナリデータ
     * @throws Exception
     */
    public byte[] getReport(List<FaDepreciationSchedule> list, FaDepreciationScheduleSearchCondition searchCondition,
        Company companyinfo) throws Exception {

        // The book is fully built before either report class is created, so both layouts receive
        // the same headers and details.
        LedgerBook book = getBook(list, searchCondition, companyinfo);

        // 出力単位 0: 資産別
        if (searchCondition.getOutputType() == 0) {
            // Output type 0 means one line per asset. getDetail applies the same test to decide
            // whether it fills the asset columns or the asset-kind columns.
            FA0120DepreciationScheduleReport report = new FA0120DepreciationScheduleReport(lang, false);
            report.createDocument(book);
            return report.getBinary();

        } else {
            // Any output type other than 0 falls through to the asset-kind layout, because
            // getDetail then fills only the asset kind code and name for detail rows.
            FA0120DepreciationScheduleGroupByAssetKindReport report = new FA0120DepreciationScheduleGroupByAssetKindReport(
                lang, false);
            report.createDocument(book);
            return report.getBinary();
        }
    }

    /**
     * PDFレポート<br>
     * LedgerBook形式で作成します
     * 
     * @param list 償却計算予定表リスト
     * @param searchCondition 償却計算予定表検索条件
     * @param companyinfo 会社情報
     * @return "償却計算予定表" LedgerBook
     * @throws Exception
     */
    protected LedgerBook getBook(List<FaDepreciationSchedule> list, FaDepreciationScheduleSearchCondition searchCondition,
        Company companyinfo) throws Exception {

        // The control manager is looked up from the singleton container on every call, so that
        // container must already be initialised before a report is requested.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaControllInfoManager faControllInfoManager = (FaControllInfoManager) container
            .getComponent(FaControllInfoManager.class);

        // The control info is fetched once for the company in the search condition. It is then
        // passed to every getHeader and getDetail call, which use it to resolve the
        // management-axis caption names.
        FaControll inFaControll = faControllInfoManager.getFaControllInfo(searchCondition.getKaiCode());

        // 実データ部分の行数 (ページあたり)
        int rowcount = 22;

        LedgerBook book = new LedgerBook();
        // Caps each page at 22 data rows. Header lines are not part of this count.
        book.setMaxRowCount(rowcount);

        // These hold the axis codes of the most recent detail row. Because they start as null and
        // equals(null) is false, the first detail row always starts a new header.
        String knrCode1 = null;
        String knrCode2 = null;
        String knrCode3 = null;

        // The loop depends on the incoming order of rows. Rows that share an axis-code triple must
        // be adjacent, or the same group gets more than one header.
        for (FaDepreciationSchedule returnBean : list) {

            // 行種別 0: 明細行
            if (returnBean.getROW_TYPE() == FaDepreciationSchedule.ROW_TYPE_DETAIL) {
                // A header is added when any one of the three codes changes. For example, codes
                // (A,B,C) followed by (A,B,D) start a new header, while a second (A,B,C) row does
                // not.
                if (!Util.avoidNull(returnBean.getKNR_CODE_1()).equals(knrCode1)
                    || !Util.avoidNull(returnBean.getKNR_CODE_2()).equals(knrCode2)
                    || !Util.avoidNull(returnBean.getKNR_CODE_3()).equals(knrCode3)) {

                    // ヘッダーを追加する
                    FA0120DepreciationScheduleReportHeader header = getHeader(returnBean,
                        searchCondition,
                        companyinfo,
                        inFaControll);
                    // The header is added before the row's detail, so that detail, and any sum
                    // rows after it, fall under the new header.
                    book.addHeader(header);
                }
            }

            // Every row gets a detail, whether it is a detail row or a sum row. Only detail rows
            // can open a header.
            FA0120DepreciationScheduleReportDetail detail = getDetail(returnBean, searchCondition, companyinfo, inFaControll);

            book.addDetail(detail);

            // Only detail rows update the tracked codes. Sum rows leave them unchanged, so the
            // next detail row is compared with the last real detail row, not with a subtotal.
            if (returnBean.getROW_TYPE() == FaDepreciationSchedule.ROW_TYPE_DETAIL) {
                knrCode1 = Util.avoidNull(returnBean.getKNR_CODE_1());
                knrCode2 = Util.avoidNull(returnBean.getKNR_CODE_2());
                knrCode3 = Util.avoidNull(returnBean.getKNR_CODE_3());
            }
        }

        return book;
    }

    /**
     * 帳簿ヘッダーデータを取得する
     * 
     * @param faDepreciationScheduleBean 償却計算予定表
     * @param searchCondition 償却計算予定表検索条件
     * @param company 会社マスタ
     * @param faControll 固定資産システム管理マスタ
     * @return 帳簿ヘッダーデータ
     */
    protected FA0120DepreciationScheduleReportHeader getHeader(FaDepreciationSchedule faDepreciationScheduleBean,
        FaDepreciationScheduleSearchCondition searchCondition,
        Company company,
        FaControll faControll) {

        // All header fields are taken from the search condition and the company, except the book
        // and axis code and name fields, which come from the row that triggered the header.
        FA0120DepreciationScheduleReportHeader headerBean = new FA0120DepreciationScheduleReportHeader();

        // "償却計算予定表"
        headerBean.setTitle(MessageUtil.getWord(lang, "C10659"));

        // 会社名
        headerBean.setKaiName(Util.avoidNull(company.getName()));

        // 年月度
        headerBean.setDenDate(DateUtil.toYMString(searchCondition.getDenDateFrom()));

        // 年度
        int nendo = BizUtil.getFiscalYear(searchCondition.getDenDateFrom(), searchCondition.getKaiCode());

        // The fiscal year is derived from the start date of the voucher range together with the
        // company code.
        headerBean.setNendo(nendo);

        // 出力単位
        headerBean.setOuputUnit(MessageUtil.getWord(lang, searchCondition.getOutputTypeChar()));

        // 帳簿ＩＤ
        String bookNoName = Integer.toString(faDepreciationScheduleBean.getBOOK_NO());
        // Joins the book number and book name with one space. For example, book 3 named Tax gives
        // "3 Tax".
        headerBean.setBookNo(bookNoName + " " + Util.avoidNull(faDepreciationScheduleBean.getBOOK_NAME()));
        
        // 管理軸１
        if (FaManagementAngle.NONE != searchCondition.getManagementAngleSearchConditions().get(0).getAngle()) {
            // The condition list must hold at least three entries, because all three axes are read
            // by index. When an axis is NONE, its caption, code and name stay null on the header.
            headerBean.setKnr1Caption(MessageUtil.getWord(lang, FaManagementAngle.getName(searchCondition
                .getManagementAngleSearchConditions()
                .get(0)
                .getAngle(), company, faControll)));
            headerBean.setKnr1Code(Util.avoidNull(faDepreciationScheduleBean.getKNR_CODE_1()));
            headerBean.setKnr1Name(Util.avoidNull(faDepreciationScheduleBean.getKNR_NAME_1()));
        }

        // 管理軸２
        if (FaManagementAngle.NONE != searchCondition.getManagementAngleSearchConditions().get(1).getAngle()) {
            headerBean.setKnr2Caption(MessageUtil.getWord(lang, FaManagementAngle.getName(searchCondition
                .getManagementAngleSearchConditions()
                .get(1)
                .getAngle(), company, faControll)));
            headerBean.setKnr2Code(Util.avoidNull(faDepreciationScheduleBean.getKNR_CODE_2()));
            headerBean.setKnr2Name(Util.avoidNull(faDepreciationScheduleBean.getKNR_NAME_2()));
        }

        // 管理軸３
        if (FaManagementAngle.NONE != searchCondition.getManagementAngleSearchConditions().get(2).getAngle()) {
            headerBean.setKnr3Caption(MessageUtil.getWord(lang, FaManagementAngle.getName(searchCondition
                .getManagementAngleSearchConditions()
                .get(2)
                .getAngle(), company, faControll)));
            headerBean.setKnr3Code(Util.avoidNull(faDepreciationScheduleBean.getKNR_CODE_3()));
            headerBean.setKnr3Name(Util.avoidNull(faDepreciationScheduleBean.getKNR_NAME_3()));
        }

        // 通貨コードセット
        String curCode;
        // A currency type of KEY selects the key currency. Every other type selects the functional
        // currency. getDetail repeats this test when it chooses the number of decimal places.
        if (searchCondition.getCurrencyType() == CurrencyType.KEY) {
            curCode = company.getAccountConfig().getKeyCurrency().getCode();
        } else {
            curCode = company.getAccountConfig().getFunctionalCurrency().getCode();
        }

        headerBean.setKeyCurrency(curCode);

        return headerBean;
    }

    /**
     * 償却計算予定表 detailを取得する
     * 
     * @param faDepreciationScheduleBean 償却計算予定表
     * @param searchCondition 償却計算予定表検索条件
     * @param company 会社マスタ
     * @param faControll 固定資産システム管理マスタ
     * @return 償却計算予定表 detail
     */
    protected FA0120DepreciationScheduleReportDetail getDetail(FaDepreciationSchedule faDepreciationScheduleBean,
        FaDepreciationScheduleSearchCondition searchCondition,
        Company company,
        FaControll faControll) {

        // The row type decides which fields are filled. Detail rows get asset or asset-kind data,
        // and every other row type gets a subtotal label in the asset name column.
        FA0120DepreciationScheduleReportDetail detail = new FA0120DepreciationScheduleReportDetail();
        // データ・種別
        if (faDepreciationScheduleBean.getROW_TYPE() == FaDepreciationSchedule.ROW_TYPE_DETAIL) {
            detail.setRowType(FA0120DepreciationScheduleReportDetail.RowType.detail);

        } else {
            detail.setRowType(FA0120DepreciationScheduleReportDetail.RowType.sum);
        }

        String knrKbnChar = "";
        // knrKbnChar is only set inside the sum-row branch and keeps its empty value for detail
        // rows.
        if (faDepreciationScheduleBean.getROW_TYPE() == FaDepreciationSchedule.ROW_TYPE_DETAIL) {
            // 出力単位
            if (searchCondition.getOutputType() == 0) {
                // 資産番号
                detail.setAssetNo(Util.avoidNull(faDepreciationScheduleBean.getASSET_NO()));
                // 資産枝番
                detail.setAssetSubNo(Util.avoidNull(faDepreciationScheduleBean.getASSET_SUB_NO()));
                // 資産名
                detail.setAssetName(Util.avoidNull(faDepreciationScheduleBean.getASSET_NAME()));
                // 取得日
                detail.setAcqDate(DateUtil.toYMDString(faDepreciationScheduleBean.getSYUTOKU_DATE()));
                // 取引日
                detail.setTransactDate(DateUtil.toYMDString(faDepreciationScheduleBean.getTRANSACT_DATE()));
                // 取引区分
                detail.setTransactKbn(MessageUtil.getShortWord(lang, FaConst.getTradeName(faDepreciationScheduleBean
                    .getTRANSACT_KBN())));
                // 償却方法
                detail.setDeprMethod(MessageUtil.getWord(lang,
                    DeprMethod.getDeprMethodName(faDepreciationScheduleBean.getDEPR_METHOD())));
                // 見積耐用年数

                detail
                    .appendEstimatedLifeForPDF(FaConst.getEstiatedLifeString(
                        faDepreciationScheduleBean.getDEPR_METHOD(),
                        faDepreciationScheduleBean.getESTIMATED_LIFE(),
                        faDepreciationScheduleBean.getCHANGE_ESTIMATED_LIFE(),
                        lang));

                // 償却率
                if (faDepreciationScheduleBean.getDEPR_RATE() != null) {
                    // Left unset when there is no depreciation rate, so the rate column stays
                    // empty instead of showing a placeholder.
                    detail.setDeprRate(faDepreciationScheduleBean.getDEPR_RATE().toString());
                }
            } else {
                // 資産種別コード
                detail.setAssetKindCode(Util.avoidNull(faDepreciationScheduleBean.getASSETKIND_CODE()));
                // 資産種別名
                detail.setAssetKindName(Util.avoidNull(faDepreciationScheduleBean.getASSETKIND_NAME()));
            }

        } else {

            // Each axis-level sum row uses the caption of its own axis, taken from condition index
            // 0, 1 or 2. A sum row of any other type keeps an empty caption.
            if (faDepreciationScheduleBean.getROW_TYPE() == FaDepreciationSchedule.ROW_TYPE_KNR1_SUM) {
                knrKbnChar = MessageUtil.getWord(lang, FaManagementAngle.getName(searchCondition
                    .getManagementAngleSearchConditions()
                    .get(0)
                    .getAngle(), company, faControll));

            } else if (faDepreciationScheduleBean.getROW_TYPE() == FaDepreciationSchedule.ROW_TYPE_KNR2_SUM) {
                knrKbnChar = MessageUtil.getWord(lang, FaManagementAngle.getName(searchCondition
                    .getManagementAngleSearchConditions()
                    .get(1)
                    .getAngle(), company, faControll));

            } else if (faDepreciationScheduleBean.getROW_TYPE() == FaDepreciationSchedule.ROW_TYPE_KNR3_SUM) {
                knrKbnChar = MessageUtil.getWord(lang, FaManagementAngle.getName(searchCondition
                    .getManagementAngleSearchConditions()
                    .get(2)
                    .getAngle(), company, faControll));
            }

            // For example, a sum row for axis 1 gives " * " + that axis caption + the word for
            // C01899 + "* ". A sum row of another type gives " * " + the word + "* " with no
            // caption.
            detail.setAssetName(" * " + knrKbnChar + MessageUtil.getWord(lang, "C01899") + "* ");
        }

        // 通貨小数点以下桁数を取得
        int dec;
        // The decimal places come from the same currency that getHeader shows, so the formatted
        // amounts match the currency code in the header.
        if (searchCondition.getCurrencyType() == CurrencyType.KEY) {
            dec = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
        } else {
            dec = company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
        }

        // 償却高[0]
        detail.setDEPR_0_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getDEPR_COST()
            .get(0)), dec));
        // 帳簿価額[0]
        detail.setBOKA_0_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getBOKA_COST()
            .get(0)), dec));
        // 償却高[1]
        detail.setDEPR_1_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getDEPR_COST()
            .get(1)), dec));
        // 帳簿価額[1]
        detail.setBOKA_1_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getBOKA_COST()
            .get(1)), dec));
        // 償却高[2]
        detail.setDEPR_2_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getDEPR_COST()
            .get(2)), dec));
        // 帳簿価額[2]
        detail.setBOKA_2_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getBOKA_COST()
            .get(2)), dec));
        // 償却高[3]
        detail.setDEPR_3_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getDEPR_COST()
            .get(3)), dec));
        // 帳簿価額[3]
        detail.setBOKA_3_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getBOKA_COST()
            .get(3)), dec));
        // 償却高[4]
        detail.setDEPR_4_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getDEPR_COST()
            .get(4)), dec));
        // 帳簿価額[4]
        detail.setBOKA_4_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getBOKA_COST()
            .get(4)), dec));
        // 償却高[5]
        detail.setDEPR_5_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getDEPR_COST()
            .get(5)), dec));
        // 帳簿価額[5]
        detail.setBOKA_5_COST(NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(faDepreciationScheduleBean.getBOKA_COST()
            .get(5)), dec));

        // All six depreciation and book-value pairs are read by fixed index 0 to 5, so both cost
        // lists must hold at least six entries. Null entries are passed through
        // DecimalUtil.avoidNull before formatting.
        return detail;
    }

}
