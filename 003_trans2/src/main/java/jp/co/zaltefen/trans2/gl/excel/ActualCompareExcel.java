/*
 * Builds the Excel sheet layout for a balance comparison report that sets actual results against a
 * chosen comparison basis. createReport stores the book in currentBook before handing off to the
 * superclass, and createSheet later reads that field for the sheet title, so the two methods share
 * that state and the assignment must come first. createSheet builds the header columns from the
 * search condition. It starts with key columns that vary with management angles, item level and
 * currency mode, then adds a fixed block of amount columns whose labels change with the comparison
 * type.
 */
package jp.co.zaltefen.trans2.gl.excel;

import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.define.CompareType;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareBook;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetterCondition;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * 実績比較Excel出力
 */
public class ActualCompareExcel extends BalanceCompareExcel {

    /** 帳簿 */
    protected BalanceCompareBook currentBook;

    /**
     * コンストラクタ
     * @param lang 言語
     */
    public ActualCompareExcel(String lang) {
        super(lang);
    }

    /**
     * @see jp.co.zaltefen.trans2.gl.excel.BalanceCompareExcel#createReport(jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareBook)
     */
    @Override
    public void createReport(BalanceCompareBook book) {
        // This assignment must come before the superclass call, because createSheet reads
        // currentBook.getTitle() and would hit a null field if it ran first.
        currentBook = book;
        super.createReport(book);
    }

    /**
     * @see jp.co.zaltefen.trans2.gl.excel.BalanceCompareExcel#createSheet(jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetterCondition)
     */
    @Override
    protected TExcelSheet createSheet(BalanceCompareGetterCondition condition) {

        // Adds a new sheet titled from the current book and appends header columns only; no data
        // rows are written here. createReport must have set currentBook beforehand.
        TExcelSheet sheet = addSheet(getWord(currentBook.getTitle()));

        // The account configuration supplies the display names used as prefixes for the item, sub
        // item and detail item column headers.
        AccountConfig ac = condition.getCompany().getAccountConfig();
        sheet.addColumn(getWord("C00698"), 4200);// [会社 コード]
        sheet.addColumn(getWord("C00723"), 8400);// [会社 名]
        // 管理軸
        if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(0).getManagementAngle()) {

            // Indexes 0, 1 and 2 are read unconditionally, so the condition's management angle
            // list must hold at least three entries. Each angle other than NONE adds a code column
            // and a name column, both headed by its translated display name plus a suffix. For
            // example, two set angles add four columns.
            String naxisTmp = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
                .getManagementAngle(), condition.getCompany()));

            sheet.addColumn(naxisTmp + getWord("C00174"), 4200);// [コード]
            sheet.addColumn(naxisTmp + getWord("C00518"), 8400);// [名称]
        }
        if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(1).getManagementAngle()) {

            String naxisTmp = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
                .getManagementAngle(), condition.getCompany()));

            sheet.addColumn(naxisTmp + getWord("C00174"), 4200);// [コード]
            sheet.addColumn(naxisTmp + getWord("C00518"), 8400);// [名称]
        }
        if (ManagementAngle.NONE != condition.getManagementAngleSearchConditions().get(2).getManagementAngle()) {

            String naxisTmp = getWord(ManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2)
                .getManagementAngle(), condition.getCompany()));

            sheet.addColumn(naxisTmp + getWord("C00174"), 4200);// [コード]
            sheet.addColumn(naxisTmp + getWord("C00518"), 8400);// [名称]
        }

        sheet.addColumn(ac.getItemName() + getWord("C00174"), 4200);// [コード]
        sheet.addColumn(ac.getItemName() + getWord("C00518"), 8400);// [名称]

        // Level ITEM adds no sub item columns. DETAILITEM adds both the sub item pair and the
        // detail item pair, and any other level adds only the sub item pair.
        if (condition.getItemLevel() != ItemLevel.ITEM) {
            // 補助科目
            sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200);// [コード]
            sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400);// [名称]
        }

        if (condition.getItemLevel() == ItemLevel.DETAILITEM) {
            // 内訳科目
            sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200);// [コード]
            sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400);// [名称]
        }

        // The currency column appears only in by-currency mode, the same mode that adds the
        // foreign amount block at the end.
        if (condition.isByCurrency()) {
            // 通貨別
            sheet.addColumn(getWord("C00371"), 3000);// [通貨]
        }

        // 当年度実績
        String actualForTerm = "C10905";
        // 残高
        String balanceLabel = "C01571";
        // 当年度実績使用率
        String rateForTerm = "C10907";
        // 累計
        String total = "C10908";
        // 当年度実績（外貨）
        String actualForTermForeign = "C10910";
        // 残高（外貨）
        String balanceForeign = "C10912";
        // 累計（外貨）
        String totalForeign = "C10913";

        // 前年度実績
        String actualForYear = "C11879";
        // 前年度累計
        String totalForYear = "C11880";
        // 前年度実績（外貨）
        String actualForYearForeign = "C11881";
        // 前年度累計（外貨）
        String totalForYearForeign = "C11882";

        // The defaults above are the labels for BeforeYear. For BeforeTerm, Term or Budget, the
        // comparison-side labels and the rate label are replaced, and any other compare type keeps
        // the defaults. The current-side labels (actual, total, balance and their foreign forms)
        // are never changed.
        if (CompareType.BeforeYear != condition.getCompareType()) {

            if (CompareType.BeforeTerm == condition.getCompareType()) {

                // 前期実績
                actualForYear = "C11864";
                // 前期使用率（当期実績/前期実績*100）
                rateForTerm = "C11865";
                // 前期累計
                totalForYear = "C11866";
                // 前期実績（外貨）
                actualForYearForeign = "C11867";
                // 前期累計（外貨）
                totalForYearForeign = "C11868";
            } else if (CompareType.Term == condition.getCompareType()) {

                // 対象期実績
                actualForYear = "C11869";
                // 対象期使用率
                rateForTerm = "C11870";
                // 対象期累計
                totalForYear = "C11871";
                // 対象期実績（外貨）
                actualForYearForeign = "C11872";
                // 対象期累計（外貨）
                totalForYearForeign = "C11873";
            } else if (CompareType.Budget == condition.getCompareType()) {

                // 予算実績
                actualForYear = "C11874";
                // 予算使用率（当期実績/予算*100）
                rateForTerm = "C11875";
                // 予算累計
                totalForYear = "C11876";
                // 予算実績（外貨）
                actualForYearForeign = "C11877";
                // 予算累計（外貨）
                totalForYearForeign = "C11878";
            }
        }

        // These are two groups of four: period actual, comparison actual, balance and rate, then
        // cumulative total, comparison total, balance and rate. As a result, the balance and rate
        // labels each appear twice.
        sheet.addColumn(getWord(actualForTerm), 8400);// 当年度実績
        sheet.addColumn(getWord(actualForYear), 8400);// 前年度実績
        sheet.addColumn(getWord(balanceLabel), 8400);// 残高
        sheet.addColumn(getWord(rateForTerm), 4200);// 当年度実績使用率

        sheet.addColumn(getWord(total), 8400);// 累計
        sheet.addColumn(getWord(totalForYear), 8400);// 前年度累計
        sheet.addColumn(getWord(balanceLabel), 8400);// 残高
        sheet.addColumn(getWord(rateForTerm), 4200);// 当年度実績使用率

        // Six foreign amount columns follow, with no rate column among them. With two angles set,
        // a sub item level and by-currency mode, the sheet gets 2 + 4 + 2 + 2 + 1 + 8 + 6 = 25
        // columns.
        if (condition.isByCurrency()) {
            sheet.addColumn(getWord(actualForTermForeign), 8400);// 当年度実績（外貨）
            sheet.addColumn(getWord(actualForYearForeign), 8400);// 前年度実績（外貨）
            sheet.addColumn(getWord(balanceForeign), 8400);// 残高（外貨）
            sheet.addColumn(getWord(totalForeign), 8400);// 累計（外貨）
            sheet.addColumn(getWord(totalForYearForeign), 8400);// 前年度累計（外貨）
            sheet.addColumn(getWord(balanceForeign), 8400);// 残高（外貨）
        }

        return sheet;
    }

}
