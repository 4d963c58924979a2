/*
 * Builds an Excel check list for monthly and pattern slips from a MonthlyPatternCheckListBook and
 * returns its bytes. createSheet adds fixed headings, optional department and management angle
 * columns, and item, currency and rate columns, then eight amount columns per month. createReport
 * then writes one row per detail of every ledger sheet in that same column order. Whether the
 * optional columns exist is decided in both methods from the same condition values (department
 * range, the first three management angle conditions), so the two methods must change together.
 * getColumnTitle turns a management angle into a heading for createSheet, and getExcel wraps
 * report creation and binary retrieval, converting any exception into a TException.
 */
package jp.co.zaltefen.trans2.gl.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.format.RateFormat;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListBook;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListDetail;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 月次・パターン伝票チェックリストExcel
 */
public class MonthlyPatternCheckListExcel extends TExcel {

    /**
     * コンストラクター
     * 
     * @param languageCode 言語コード
     */
    public MonthlyPatternCheckListExcel(String languageCode) {
        super(languageCode);
    }

    /**
     * 本クラスのレポートを作成し、Excelのバイナリを取得する
     * 
     * @param book
     * @return Excelのバイナリ
     * @throws TException
     */
    public byte[] getExcel(MonthlyPatternCheckListBook book) throws TException {

        // createReport must finish before getBinary reads the workbook. Catching Exception means
        // unchecked failures, such as an index or cast error while reading the book, also come out
        // as a TException.
        try {
            createReport(book);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 月次パターンチェクリストExcelデータ出力
     * 
     * @param book
     * @throws TException
     */
    protected void createReport(MonthlyPatternCheckListBook book) throws TException {
        MonthlyPatternCheckListCondition condition = book.getCondition();

        // Headings are fixed before any data row is written; every row below adds cells in the
        // same order and under the same conditions as the columns added there.
        TExcelSheet excelSheet = createSheet(condition);
        // データ
        for (LedgerSheet sheet : book.getSheet()) {

            // Each ledger sheet's header supplies the job, period, division, department and
            // management angle cells, repeated on every row of that sheet. The details supply the
            // company, item, currency and monthly amount cells.
            MonthlyPatternCheckListHeader h = (MonthlyPatternCheckListHeader) sheet.getHeader();
            List<LedgerSheetDetail> details = sheet.getDetail();

            for (int i = 0; i < details.size(); i++) {
                MonthlyPatternCheckListDetail detail = (MonthlyPatternCheckListDetail) details.get(i);
                // Every detail produces exactly one Excel row; there is no row-type filter.
                TExcelRow row = excelSheet.addRow();

                // ヘッダー
                row.addCell(h.getJobNo());
                row.addCell(h.getJobName());
                // The start date is written as a year-month string. The division cell joins the
                // word for the site name, a space, and the division count followed by a unit word.
                // These four cells plus the two company cells fill the six fixed leading columns.
                String ym = DateUtil.toYMString(h.getStartDate());
                row.addCell(ym, 0);
                String str = h.getDivisionCount() + getWord("C01761");
                row.addCell(getWord(h.getDivisionSiteName()) + " " + str);

                // 明細
                row.addCell(detail.getKCompanyCode());
                row.addCell(detail.getKCompanyName());
                // Department cells are written only when the condition has a non-empty department
                // code From or To. This is the same test createSheet uses to add the department
                // headings.
                if (!Util.isNullOrEmpty(condition.getDepCodeFrom()) || !Util.isNullOrEmpty(condition.getDepCodeTo())) {
                    row.addCell(h.getDepCode());
                    row.addCell(h.getDepName());
                }
                // The condition list must hold at least three management angle conditions. Each
                // one that is not NONE adds the header's code and name.
                if (condition.getManagementAngleSearchConditions().get(0)
                    .getManagementAngle() != ManagementAngle.NONE) {
                    row.addCell(h.getManagementAngle1Code());
                    row.addCell(h.getManagementAngle1Name());
                }
                if (condition.getManagementAngleSearchConditions().get(1)
                    .getManagementAngle() != ManagementAngle.NONE) {
                    row.addCell(h.getManagementAngle2Code());
                    row.addCell(h.getManagementAngle2Name());
                }
                if (condition.getManagementAngleSearchConditions().get(2)
                    .getManagementAngle() != ManagementAngle.NONE) {
                    row.addCell(h.getManagementAngle3Code());
                    row.addCell(h.getManagementAngle3Name());
                }
                // Item, sub item and detail item codes and names are always written, six cells in
                // all, with no item-level test.
                row.addCell(detail.getKmkCode());
                row.addCell(detail.getKmkName());
                row.addCell(detail.getHkmCode());
                row.addCell(detail.getHkmName());
                row.addCell(detail.getUkmCode());
                row.addCell(detail.getUkmName());

                // 通貨、レート
                row.addCell(detail.getCurCode(), 0);

                BigDecimal rate = detail.getCurRate();
                // The rate's decimal places come from RateFormat, not from the currency or the
                // detail.
                int rateDigit = RateFormat.getRateDecimalPoint();
                row.addCell(rate, rateDigit);

                // ループさせて各月種項目をセット
                for (MonthlyPatternCheckListDetail.MonthlyAmount month : detail.getMonthlyAmountList()) {
                    Currency keyCurenccy = condition.getCompany().getAccountConfig().getKeyCurrency(); // 現地通貨
                    // 借方/貸方項目
                    if (detail.getDc() == Dc.DEBIT) {
                        row.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurenccy.getCode(),
                                                                          detail.getCurCode(),
                                                                          month.getSwkInKin()), detail.getDecKeta());
                        row.addCell("");
                        row.addCell(month.getSwkKin(), keyCurenccy.getDecimalPoint());
                        row.addCell("");
                        row.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurenccy.getCode(),
                                                                          detail.getCurCode(),
                                                                          month.getSwkInZeiKin()), detail.getDecKeta());
                        row.addCell("");
                        row.addCell(month.getSwkZeiKin(), keyCurenccy.getDecimalPoint());
                        row.addCell("");
                    } else {
                        row.addCell("");
                        row.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurenccy.getCode(),
                                                                          detail.getCurCode(),
                                                                          month.getSwkInKin()), detail.getDecKeta());
                        row.addCell("");
                        row.addCell(month.getSwkKin(), keyCurenccy.getDecimalPoint());
                        row.addCell("");
                        row.addCell(FormatUtil.foreingAmountDecimalFormat(keyCurenccy.getCode(),
                                                                          detail.getCurCode(),
                                                                          month.getSwkInZeiKin()), detail.getDecKeta());
                        row.addCell("");
                        row.addCell(month.getSwkZeiKin(), keyCurenccy.getDecimalPoint());
                    }
                }
            }
        }

    }

    /**
     * EXCEL用のシートを作成する
     * 
     * @param condition
     * @return シート
     */
    protected TExcelSheet createSheet(MonthlyPatternCheckListCondition condition) {

        // Headings follow the order in which createReport writes cells: six fixed columns, the
        // optional department pair, up to three management angle pairs, three item pairs,
        // currency, rate, then the month groups.
        AccountConfig c = condition.getCompany().getAccountConfig();
        TExcelSheet excelSheet = addSheet(getWord("C10953"));

        // 出力項目
        // ヘッダー
        excelSheet.addColumn(getWord("C03212"), 200 * 21);
        excelSheet.addColumn(getWord("C00569"), 600 * 21);
        excelSheet.addColumn(getWord("C10954"), 200 * 21);
        excelSheet.addColumn(getWord("C10955"), 200 * 21);
        excelSheet.addColumn(getWord("C00570"), 200 * 21);

        // 明細
        excelSheet.addColumn(getWord("C10956"), 400 * 21);
        // 部門
        if (!Util.isNullOrEmpty(condition.getDepCodeFrom()) || !Util.isNullOrEmpty(condition.getDepCodeTo())) {
            // The department heading comes from getColumnTitle with DEPARTMENT, while the cells
            // under it come from the header's department code and name.
            excelSheet.addColumn(getColumnTitle(ManagementAngle.DEPARTMENT, c) + getWord("C00174"), 200 * 21);
            excelSheet.addColumn(getColumnTitle(ManagementAngle.DEPARTMENT, c) + getWord("C00518"), 400 * 21);
        }
        // 管理角度取得
        ManagementAngle ma = condition.getManagementAngleSearchConditions().get(0).getManagementAngle();
        // Only the first three angle conditions are used, and an angle of NONE adds no columns.
        if (ma != ManagementAngle.NONE) {
            excelSheet.addColumn(getColumnTitle(ma, c) + getWord("C00174"), 200 * 21);
            excelSheet.addColumn(getColumnTitle(ma, c) + getWord("C00518"), 400 * 21);
        }
        ma = condition.getManagementAngleSearchConditions().get(1).getManagementAngle();
        if (ma != ManagementAngle.NONE) {
            excelSheet.addColumn(getColumnTitle(ma, c) + getWord("C00174"), 200 * 21);
            excelSheet.addColumn(getColumnTitle(ma, c) + getWord("C00518"), 400 * 21);
        }
        ma = condition.getManagementAngleSearchConditions().get(2).getManagementAngle();
        if (ma != ManagementAngle.NONE) {
            excelSheet.addColumn(getColumnTitle(ma, c) + getWord("C00174"), 200 * 21);
            excelSheet.addColumn(getColumnTitle(ma, c) + getWord("C00518"), 400 * 21);
        }
        // 勘定科目
        excelSheet.addColumn(c.getItemName() + getWord("C00174"), 200 * 21);
        excelSheet.addColumn(c.getItemName() + getWord("C00518"), 400 * 21);
        // 補助科目
        excelSheet.addColumn(c.getSubItemName() + getWord("C00174"), 200 * 21);
        excelSheet.addColumn(c.getSubItemName() + getWord("C00518"), 400 * 21);
        // 内訳科目
        excelSheet.addColumn(c.getDetailItemName() + getWord("C00174"), 200 * 21);
        excelSheet.addColumn(c.getDetailItemName() + getWord("C00518"), 400 * 21);
        excelSheet.addColumn(getWord("C00371"), 100 * 21);// 通貨
        excelSheet.addColumn(getWord("C00556"), 200 * 21);// レート

        // Loopさせて回数分作成
        for (int i = 0; i < condition.getMonthCount() + 1; i++) {
            // The loop runs monthCount + 1 times, with DateUtil.addMonth applied to slipDateFrom
            // for offsets 0 through monthCount. For example, monthCount 2 gives three groups of
            // eight columns, 24 in all, each heading prefixed with its year-month string.
            String ym = DateUtil.toYMString(DateUtil.addMonth(condition.getSlipDateFrom(), i));
            excelSheet.addColumn(ym + getWord("C01814"), 240 * 30);
            excelSheet.addColumn(ym + getWord("C01815"), 240 * 30);
            excelSheet.addColumn(ym + getWord("C00080"), 240 * 30);
            excelSheet.addColumn(ym + getWord("C00068"), 240 * 30);
            excelSheet.addColumn(ym + getWord("C10957"), 240 * 30);
            excelSheet.addColumn(ym + getWord("C10958"), 240 * 30);
            excelSheet.addColumn(ym + getWord("C01640"), 240 * 30);
            excelSheet.addColumn(ym + getWord("C01641"), 240 * 30);
        }

        return excelSheet;
    }

    /**
     * 管理角度に応じたカラムタイトルを取得する
     * 
     * @param ma 管理角度
     * @param c 会計設定
     * @return カラムタイトル
     */
    protected String getColumnTitle(ManagementAngle ma, AccountConfig c) {
        // An angle not listed in the switch, such as NONE, leaves the empty string as the title. A
        // null angle would throw NullPointerException from the switch.
        String titleName = "";

        switch (ma) {
            case CUSTOMER:// 得意先
                // The customer, employee and department titles are fixed words from getWord, while
                // the six MANAGEMENT titles come from the company's AccountConfig names.
                titleName = getWord("C00408");
                break;
            case EMPLOYEE:// 社員
                titleName = getWord("C00246");
                break;
            case DEPARTMENT:// 部門
                titleName = getWord("C00467");
                break;
            case MANAGEMENT1:// 管理角度1
                titleName = c.getManagement1Name();
                break;
            case MANAGEMENT2:// 管理角度2
                titleName = c.getManagement2Name();
                break;
            case MANAGEMENT3:// 管理角度3
                titleName = c.getManagement3Name();
                break;
            case MANAGEMENT4:// 管理角度4
                titleName = c.getManagement4Name();
                break;
            case MANAGEMENT5:// 管理角度5
                titleName = c.getManagement5Name();
                break;
            case MANAGEMENT6:// 管理角度6
                titleName = c.getManagement6Name();
                break;
        }

        return titleName;
    }

}
