/*
 * Builds a spreadsheet of period-by-period amounts from an OccurTransitBook, one row per ledger
 * detail. getExcel first fills the fields from the book's condition: the currency's decimal
 * places, three management angles and their display names. It then calls createReport, which asks
 * createSheet for the header columns and writes the matching cells, and getBinary returns the
 * finished bytes. The column layout in createSheet and the cell order in createReport test the
 * same flags, so they must change together. Calling createReport without getExcel leaves condition
 * unset.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitHeader;
import jp.co.zaltefen.trans2.gl.model.balance.OccurTransitBook;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 発生推移Excel
 */
public class OccurTransitExcel extends TExcel {

    /** 条件 */
    protected BalanceTransitGetterCondition condition;

    /** 通貨ごとの標準の小数点桁数 */
    protected int decPoint = 0;

    /** 管理1 */
    protected ManagementAngle management1;

    /** 管理2 */
    protected ManagementAngle management2;

    /** 管理3 */
    protected ManagementAngle management3;

    /** 管理1の名称 */
    protected String managementAngle1;

    /** 管理2の名称 */
    protected String managementAngle2;

    /** 管理3の名称 */
    protected String managementAngle3;

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public OccurTransitExcel(String lang) {
        super(lang);
    }

    /**
     * 発生推移帳票を取得する <br>
     * 
     * @param ledgerSheet
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(OccurTransitBook ledgerSheet) throws TException {

        try {
            // Stored in a field before anything else, because createSheet and createReport read
            // the condition from here rather than from a parameter.
            condition = ledgerSheet.getCondition();

            AccountConfig ac = condition.getCompany().getAccountConfig();
            Currency currency = ac.getCurrency(condition.getCurrencyType());
            // The default number of decimal places for amount cells; createReport uses it for
            // every row that is not a Currency row.
            decPoint = currency.getDecimalPoint();

            // Reads indexes 0 to 2, so the condition must hold at least three management search
            // conditions; with fewer, the IndexOutOfBoundsException is wrapped in TException by
            // the catch below.
            management1 = condition.getManagementAngleSearchConditions().get(0).getManagementAngle();
            management2 = condition.getManagementAngleSearchConditions().get(1).getManagementAngle();
            management3 = condition.getManagementAngleSearchConditions().get(2).getManagementAngle();

            // These display names become the prefixes of the management code and name column
            // headers in createSheet.
            managementAngle1 = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
                .getManagementAngle(), condition.getCompany()));
            managementAngle2 = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
                .getManagementAngle(), condition.getCompany()));
            managementAngle3 = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2)
                .getManagementAngle(), condition.getCompany()));

            // Must run after the fields above are set, since both the column layout and the row
            // cells depend on them.
            createReport(ledgerSheet);

            return getBinary();

        } catch (Exception e) {
            // Every exception, unchecked ones included, leaves this method as a TException
            // wrapping the cause.
            throw new TException(e);
        }
    }

    /**
     * 帳票作成
     * 
     * @param ledgerSheet
     * 
     */
    public void createReport(OccurTransitBook ledgerSheet) {

        // The header columns are created first; each cell added below has to line up with a column
        // added there under the same condition.
        TExcelSheet sheet = createSheet();

        // 通貨
        Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

        // Every detail row repeats its sheet header's department and management codes, so a
        // sheet's header values apply to all of its details.
        for (LedgerSheet sh : ledgerSheet.getSheet()) {

            // ヘッダ情報
            BalanceTransitHeader header = (BalanceTransitHeader) sh.getHeader();

            // 明細行情報
            for (LedgerSheetDetail det : sh.getDetail()) {

                // 月次の場合は上半期のヘッダ以外は出力しない
                if (SettlementTerm.MONTH == condition.getSettlementTerm() && header.isFirstHalf() == false) {
                    // The test depends only on the header, so in monthly mode every detail of a
                    // non-first-half sheet is skipped, and each first-half detail supplies all
                    // twelve months from its amount array.
                    continue;
                }
                // The cast requires every detail to be a BalanceTransitDetail; any other type
                // throws ClassCastException.
                BalanceTransitDetail detail = (BalanceTransitDetail) det;

                TExcelRow newRow = sheet.addRow();

                // 部門
                newRow.addCell(header.getDepartmentCode());
                newRow.addCell(header.getDepartmentName());

                // 管理1
                if (ManagementAngle.NONE != management1) {
                    newRow.addCell(header.getManagementAngle1Code());
                    newRow.addCell(header.getManagementAngle1Name());
                }

                // 管理2
                if (ManagementAngle.NONE != management2) {
                    newRow.addCell(header.getManagementAngle2Code());
                    newRow.addCell(header.getManagementAngle2Name());
                }

                // 管理3
                if (ManagementAngle.NONE != management3) {
                    newRow.addCell(header.getManagementAngle3Code());
                    newRow.addCell(header.getManagementAngle3Name());
                }

                // 科目
                newRow.addCell(detail.getItemCode());
                newRow.addCell(detail.getItemName());

                // 補助科目
                if (condition.getItemLevel() != ItemLevel.ITEM) {
                    newRow.addCell(detail.getSubItemCode());
                    newRow.addCell(detail.getSubItemName());
                }

                // 内訳科目
                if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
                    newRow.addCell(detail.getDetailItemCode());
                    newRow.addCell(detail.getDetailItemName());
                }

                // 通貨
                if (condition.isByCurrency()) {

                    // A non-Currency row that carries a currency code shows the condition's
                    // currency code. A Currency row, or a row with a null or empty code, shows the
                    // detail's own code.
                    if (BalanceTransitDetail.RowType.Currency != detail.getRowType()
                        && !Util.isNullOrEmpty(detail.getCurrencyCode())) {
                        newRow.addCell(currency.getCode());
                    } else {
                        newRow.addCell(detail.getCurrencyCode());
                    }
                }

                // デフォルトの標準桁数
                int decimalPoint = decPoint;

                // A Currency row is formatted with its own decimal places; all other rows keep
                // decPoint from the condition's currency.
                if (BalanceTransitDetail.RowType.Currency == detail.getRowType()) {
                    // 通貨の標準桁数
                    decimalPoint = detail.getDecimalPoint();
                }

                // The monthly layout writes 15 cells: six months, the first-half sum, six more
                // months, the second-half sum and the total, matching the 15 monthly columns. The
                // amount array must hold at least twelve entries.
                if (SettlementTerm.MONTH == condition.getSettlementTerm() && header.isFirstHalf()) {

                    for (int i = 0; i < 6; i++) {
                        newRow.addCell(detail.getAmount()[i], decimalPoint);
                    }

                    // 上半期
                    newRow.addCell(detail.getFirstHalfSumAmount(), decimalPoint);

                    for (int i = 6; i < 12; i++) {
                        newRow.addCell(detail.getAmount()[i], decimalPoint);
                    }

                    // 下半期
                    newRow.addCell(detail.getSecondHalfSumAmount(), decimalPoint);

                    // 合計
                    newRow.addCell(detail.getSumAmount(), decimalPoint);

                } else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {

                    // 第01四半期
                    newRow.addCell(detail.getQuoterSumAmountAt(1), decimalPoint);

                    // 第02四半期
                    newRow.addCell(detail.getQuoterSumAmountAt(2), decimalPoint);

                    // 上半期計
                    newRow.addCell(detail.getToQuoterSumAmountAt(2), decimalPoint);

                    // 第03四半期
                    newRow.addCell(detail.getQuoterSumAmountAt(3), decimalPoint);

                    // 累計
                    newRow.addCell(detail.getToQuoterSumAmountAt(3), decimalPoint);

                    // 第04四半期
                    newRow.addCell(detail.getQuoterSumAmountAt(4), decimalPoint);

                    // 累計
                    newRow.addCell(detail.getToQuoterSumAmountAt(4), decimalPoint);

                } else if (SettlementTerm.HALF == condition.getSettlementTerm()) {

                    // 上半期
                    newRow.addCell(detail.getFirstHalfSumAmount(), decimalPoint);

                    // 下半期
                    newRow.addCell(detail.getSecondHalfSumAmount(), decimalPoint);

                    // 累計
                    newRow.addCell(detail.getSumAmount(), decimalPoint);

                } else if (SettlementTerm.YEAR == condition.getSettlementTerm()) {

                    // 年間
                    newRow.addCell(detail.getSumAmount(), decimalPoint);
                }
            }
        }
    }

    /**
     * シート作成
     * 
     * @return シート
     */
    protected TExcelSheet createSheet() {

        // Adds the sheet under a localized title; the condition and management fields must already
        // be set by getExcel.
        TExcelSheet sheet = addSheet(getWord("C10959"));

        AccountConfig ac = condition.getCompany().getAccountConfig();

        // Code columns are 4200 wide and name columns 8400 throughout, so each code and name pair
        // keeps the same widths.
        sheet.addColumn(getWord("C00698"), 4200);// 部門コード

        sheet.addColumn(getWord("C00723"), 8400);// 部門名

        if (ManagementAngle.NONE != management1) {
            // Each header is the management angle's display name followed by a localized code or
            // name suffix.
            sheet.addColumn(managementAngle1 + getWord("C00174"), 4200);// 管理1コード
            sheet.addColumn(managementAngle1 + getWord("C00518"), 8400);// 管理1名称
        }

        if (ManagementAngle.NONE != management2) {
            sheet.addColumn(managementAngle2 + getWord("C00174"), 4200);// 管理2コード
            sheet.addColumn(managementAngle2 + getWord("C00518"), 8400);// 管理2名称
        }

        if (ManagementAngle.NONE != management3) {
            sheet.addColumn(managementAngle3 + getWord("C00174"), 4200);// 管理3コード
            sheet.addColumn(managementAngle3 + getWord("C00518"), 8400);// 管理3名称
        }

        // Item headers take the item, sub-item and detail-item labels from the company's account
        // configuration rather than fixed words.
        sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200);// 科目コード

        sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400);// 科目名称

        if (condition.getItemLevel() != ItemLevel.ITEM) {
            sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200);// 補助科目コード

            sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400);// 補助科目名称
        }

        if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
            sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200);// 内訳科目コード

            sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400);// 内訳科目名称
        }

        if (condition.isByCurrency()) {
            sheet.addColumn(getWord("C00371"), 3000);// 通貨
        }

        // Period columns number 1 for YEAR, 3 for HALF, 7 for QUARTER and 15 for MONTH, the same
        // counts createReport writes per row.
        if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
            // 表題行の追加(年間)
            sheet.addColumn(getWord("C01970"), 5000);// 計

        } else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
            // 表題行の追加(半期)
            sheet.addColumn(getWord("C02834"), 5000);// 上半期
            sheet.addColumn(getWord("C02835"), 5000);// 下半期
            sheet.addColumn(getWord("C01970"), 5000);// 計

        } else if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {
            // 表題行の追加(四半期)
            sheet.addColumn(getWord("C10918"), 5000);// 第01四半期
            // The quarter layout interleaves running totals: Q1, Q2, the total to Q2, Q3, the
            // total to Q3, Q4, then the total to Q4.
            sheet.addColumn(getWord("C10919"), 5000);// 第02四半期
            sheet.addColumn(getWord("C10960"), 5000);// 上期累計
            sheet.addColumn(getWord("C10920"), 5000);// 第03四半期
            sheet.addColumn(getWord("C11053"), 5000);// 累計
            sheet.addColumn(getWord("C10921"), 5000);// 第04四半期
            sheet.addColumn(getWord("C01970"), 5000);// 計

        } else if (SettlementTerm.MONTH == condition.getSettlementTerm()) {

            // Monthly headers start from the first day of the period-opening month in the fiscal
            // year that contains the condition's slip date.
            FiscalPeriod fp = condition.getCompany().getFiscalPeriod();
            Date initialDate = DateUtil.getDate(fp.getFiscalYear(condition.getSlipDate()), fp
                .getMonthBeginningOfPeriod(), 1);

            // 表題行の追加(月次)
            for (int i = 0; i < 6; i++) {
                // Example: with an April start, the first loop adds April to September, and the
                // second loop adds October to March of the next year.
                Date date = DateUtil.addMonth(initialDate, i);
                sheet.addColumn(DateUtil.toYMString(date), 5000);
            }

            // The first-half subtotal column sits between the sixth and seventh month columns,
            // where createReport writes getFirstHalfSumAmount.
            sheet.addColumn(getWord("C03315"), 5000);

            for (int i = 6; i < 12; i++) {
                Date date = DateUtil.addMonth(initialDate, i);
                sheet.addColumn(DateUtil.toYMString(date), 5000);
            }

            sheet.addColumn(getWord("C03316"), 5000);

            // The last column is the total, after the second-half subtotal, matching getSumAmount
            // at the end of each monthly row.
            sheet.addColumn(getWord("C01970"), 5000);

        }

        return sheet;
    }
}
