/*
 * Builds an Excel sheet of depreciation schedule detail rows with one pair of amount columns for
 * each fiscal year. createReport first calls createSheet, which writes the header in row 0 and
 * then sets column widths through setSheetWidth; createReport then writes detail rows starting at
 * row 1. Columns run as follows: up to three management-angle code/name pairs, each present only
 * when that angle is not NONE; then asset kind code and name; then two amounts per year from nendo
 * to nendoTo. All three methods test the same three angles in the same order, so headers, widths
 * and data stay aligned; a change in one must be repeated in the others.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;
import jp.co.zaltefen.trans2.model.company.Company;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * FA0120 depreciation schedule Excel, grouped by asset kind
 */
public class FA0120DepreciationScheduleGroupByAssetKindExcel extends ExcelList {

    /**
     * Constructor
     * 
     * @param langCode language code
     */
    public FA0120DepreciationScheduleGroupByAssetKindExcel(String langCode) {
        super(langCode);
    }

    /**
     * Writes the detail rows of the report.
     * 
     * @param list depreciation schedule rows
     * @param condition search condition
     * @param company company
     * @param faControll fixed asset control settings
     * @param nendo first fiscal year
     * @param nendoTo last fiscal year
     */
    public void createReport(List<FaDepreciationSchedule> list, FaDepreciationScheduleSearchCondition condition,
        Company company, FaControll faControll, int nendo, int nendoTo) {

        // The header occupies row 0, which is why the data row counter below starts at 1.
        HSSFSheet sheet = createSheet(condition, company, faControll, nendo, nendoTo);

        // Only detail rows advance this counter, so skipped rows leave no blank lines in the
        // sheet.
        int row = 1;
        for (FaDepreciationSchedule bean : list) {

            // only detail rows are written
            if (bean.getROW_TYPE() == FaDepreciationSchedule.ROW_TYPE_DETAIL) {

                HSSFRow newrow = createRow(sheet, row);

                // Running column index; each included angle shifts every later column right by
                // two.
                short i = 0;
                // Indexes 0 to 2 are read directly, so the condition list must hold at least three
                // entries or get throws IndexOutOfBoundsException.
                if (condition.getManagementAngleSearchConditions().get(0).getAngle() != FaManagementAngle.NONE) {
                    addCell(newrow, i++, Util.avoidNull(bean.getKNR_CODE_1()));
                    addCell(newrow, i++, Util.avoidNull(bean.getKNR_NAME_1()));
                }

                if (condition.getManagementAngleSearchConditions().get(1).getAngle() != FaManagementAngle.NONE) {
                    addCell(newrow, i++, Util.avoidNull(bean.getKNR_CODE_2()));
                    addCell(newrow, i++, Util.avoidNull(bean.getKNR_NAME_2()));
                }

                if (condition.getManagementAngleSearchConditions().get(2).getAngle() != FaManagementAngle.NONE) {
                    addCell(newrow, i++, Util.avoidNull(bean.getKNR_CODE_3()));
                    addCell(newrow, i++, Util.avoidNull(bean.getKNR_NAME_3()));
                }

                addCell(newrow, i++, Util.avoidNull(bean.getASSETKIND_CODE()));
                addCell(newrow, i++, Util.avoidNull(bean.getASSETKIND_NAME()));

                // Amount precision follows the currency chosen in the search: the key currency's
                // decimal point when the type is KEY, otherwise the functional currency's.
                int dec = condition.getCurrencyType() == CurrencyType.KEY ? company.getAccountConfig()
                    .getKeyCurrency().getDecimalPoint() : company.getAccountConfig().getFunctionalCurrency()
                    .getDecimalPoint();

                // Year is an offset from nendo and the bound is inclusive; for nendo 2020 and
                // nendoTo 2022 it runs 0, 1, 2 and writes six amount cells. DEPR_COST and
                // BOKA_COST must each hold at least nendoTo - nendo + 1 entries, and entry year
                // belongs to fiscal year nendo + year. If nendoTo is below nendo, no amount cells
                // are written.
                for (int year = 0; year <= (nendoTo - nendo); year++) {

                    // DEPR_COST comes first and BOKA_COST second in each pair, matching the order
                    // of the two year headers in createSheet.
                    addCell(newrow, i++, DecimalUtil.avoidNull(bean.getDEPR_COST().get(year)).doubleValue(), dec);
                    addCell(newrow, i++, DecimalUtil.avoidNull(bean.getBOKA_COST().get(year)).doubleValue(), dec);
                }

                row++;
            }
        }
    }

    /**
     * Creates the sheet with its header row.
     * 
     * @param condition search condition
     * @param company company
     * @param faControll fixed asset control settings
     * @param nendo first fiscal year
     * @param nendoTo last fiscal year
     * @return HSSFSheet
     */
    protected HSSFSheet createSheet(FaDepreciationScheduleSearchCondition condition, Company company,
        FaControll faControll, int nendo, int nendoTo) {

        HSSFSheet sheet = addSheet(getWord("C10629"), getWord("C10629"));

        HSSFRow headRow = sheet.createRow(0);

        int i = 0;

        // The header prefix is the angle's display name, resolved with the company and control
        // settings; the code and name headers then add different suffixes to it.
        if (condition.getManagementAngleSearchConditions().get(0).getAngle() != FaManagementAngle.NONE) {
            String title = getWord(FaManagementAngle.getName(condition.getManagementAngleSearchConditions().get(0)
                .getAngle(), company, faControll));
            addHeaderCell(headRow, i++, title + getWord("C00174"));
            addHeaderCell(headRow, i++, title + getWord("C00518"));
        }

        if (condition.getManagementAngleSearchConditions().get(1).getAngle() != FaManagementAngle.NONE) {
            String title = getWord(FaManagementAngle.getName(condition.getManagementAngleSearchConditions().get(1)
                .getAngle(), company, faControll));
            addHeaderCell(headRow, i++, title + getWord("C00174"));
            addHeaderCell(headRow, i++, title + getWord("C00518"));
        }

        if (condition.getManagementAngleSearchConditions().get(2).getAngle() != FaManagementAngle.NONE) {
            String title = getWord(FaManagementAngle.getName(condition.getManagementAngleSearchConditions().get(2)
                .getAngle(), company, faControll));
            addHeaderCell(headRow, i++, title + getWord("C00174"));
            addHeaderCell(headRow, i++, title + getWord("C00518"));
        }

        addHeaderCell(headRow, i++, getWord("C00654"));
        addHeaderCell(headRow, i++, getWord("C03990"));

        // This loop uses the absolute year so that it can print it, while createReport uses an
        // offset; both run nendoTo - nendo + 1 times, which keeps the header and data column
        // counts equal.
        for (int j = nendo; j <= nendoTo; j++) {

            addHeaderCell(headRow, i++, j + getWord("C10630"));
            addHeaderCell(headRow, i++, j + getWord("C10631"));
        }

        // Passes the year span minus one; setSheetWidth's inclusive loop turns it back into the
        // full year count.
        setSheetWidth(sheet, condition, nendoTo - nendo);

        return sheet;
    }

    /**
     * Sets the column widths of the sheet.
     * 
     * @param sheet sheet
     * @param condition search condition
     * @param count number of years after the first one
     */
    protected void setSheetWidth(HSSFSheet sheet, FaDepreciationScheduleSearchCondition condition, int count) {
        // POI column widths are in 1/256ths of a character, so 3800 is roughly 15 characters wide.
        short i = 0;

        if (condition.getManagementAngleSearchConditions().get(0).getAngle() != FaManagementAngle.NONE) {
            // When the angle is ASSET_GROUP, its code column is widened from 3800 to 5000; the
            // name column beside it is 9500 either way.
            if (condition.getManagementAngleSearchConditions().get(0).getAngle() == FaManagementAngle.ASSET_GROUP) {
                sheet.setColumnWidth(i++, (short) 5000);
            } else {
                sheet.setColumnWidth(i++, (short) 3800);
            }
            sheet.setColumnWidth(i++, (short) 9500);
        }
        if (condition.getManagementAngleSearchConditions().get(1).getAngle() != FaManagementAngle.NONE) {
            if (condition.getManagementAngleSearchConditions().get(1).getAngle() == FaManagementAngle.ASSET_GROUP) {
                sheet.setColumnWidth(i++, (short) 5000);
            } else {
                sheet.setColumnWidth(i++, (short) 3800);
            }
            sheet.setColumnWidth(i++, (short) 9500);
        }

        if (condition.getManagementAngleSearchConditions().get(2).getAngle() != FaManagementAngle.NONE) {
            if (condition.getManagementAngleSearchConditions().get(2).getAngle() == FaManagementAngle.ASSET_GROUP) {
                sheet.setColumnWidth(i++, (short) 5000);
            } else {
                sheet.setColumnWidth(i++, (short) 3800);
            }
            sheet.setColumnWidth(i++, (short) 9500);
        }

        // These two widths cover the asset kind code and name columns, which are always present.
        sheet.setColumnWidth(i++, (short) 3800);
        sheet.setColumnWidth(i++, (short) 9500);

        // The bound is inclusive, so count 2 gives three years and six columns of 5500 each.
        for (int yaer = 0; yaer <= count; yaer++) {
            sheet.setColumnWidth(i++, (short) 5500);
            sheet.setColumnWidth(i++, (short) 5500);
        }
    }
}
