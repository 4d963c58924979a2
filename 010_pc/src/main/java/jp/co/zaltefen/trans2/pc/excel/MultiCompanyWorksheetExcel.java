/*
 * Writes a WorksheetBook into a one-sheet spreadsheet with one row per Worksheet entry and returns
 * its bytes. createSheet names the sheet and sets columns from the book's column list.
 * createReport fills cells in a layout driven by the WorksheetCondition flags, the company code
 * list and the category code list; the two must agree for cells to sit under the right titles. Row
 * type decides blanks: title rows leave the addition and row-total cells empty, detail rows blank
 * zero amounts, and any other type counts as a total that always shows its amounts.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.pc.model.ws.Worksheet;
import jp.co.zaltefen.trans2.pc.model.ws.WorksheetBook;
import jp.co.zaltefen.trans2.pc.model.ws.WorksheetCondition;

/**
 * EXCELを作成する各社データレポート
 */
public class MultiCompanyWorksheetExcel extends TExcel {

    /**
     * コンストラクタ
     * 
     * @param lang 言語コード
     */
    public MultiCompanyWorksheetExcel(String lang) {
        super(lang);
    }

    /**
     * 帳票Excelを生成します。
     * 
     * @param book
     * @return 帳票Excel
     * @throws TException
     */
    public byte[] getExcel(WorksheetBook book) throws TException {
        // Only IOException is wrapped in TException; runtime exceptions from building the report
        // pass through unchanged.
        try {
            createReport(book);

            return getBinary();
        } catch (IOException ex) {
            throw new TException(ex);
        }
    }

    /**
     * レポートを生成します。
     * 
     * @param book
     */
    public void createReport(WorksheetBook book) {
        WorksheetCondition condition = book.getCondition();
        List<String> companyList = condition.getPcCompanyCodeList();
        List<String> categoryList = condition.getCategoryCodeList();
        int scale = book.getDecimalPoint();

        TExcelSheet sheet = createSheet(book);

        for (Worksheet data : book.getRowList()) {
            boolean isTitle = (data.getRowType() == Worksheet.RowType.TITLE);
            // Any row type other than TITLE and DETAIL counts as a total, so zero amounts are
            // still written on it.
            boolean isTotal = !isTitle && data.getRowType() != Worksheet.RowType.DETAIL;

            TExcelRow row = sheet.addRow();

            // タイトル
            row.addCell(data.getTitle());

            // 費目コード
            if (data.getRowType() == Worksheet.RowType.DETAIL) {
                row.addCell(data.getItemCode());
            } else {
                row.addEmptyCell();
            }

            // 費目名称
            row.addCell(data.getItemName());

            // 補助科目
            if (condition.isOutputSubItem()) {
                // Detail item columns are nested inside the sub item flag, so they are left out
                // whenever isOutputSubItem is false, even if isOutputDetailItem is true.
                row.addCell(data.getSubItemCode());
                row.addCell(data.getSubItemName());

                // 内訳科目
                if (condition.isOutputDetailItem()) {
                    row.addCell(data.getDetailItemCode());
                    row.addCell(data.getDetailItemName());
                }
            }

            // 取引先
            if (condition.isOutputCustomer()) {
                row.addCell(data.getCustomerCode());
                row.addCell(data.getCustomerName());
            }

            // セグメント
            if (condition.isOutputSegment1()) {
                row.addCell(data.getSegment1Code());
                row.addCell(data.getSegment1Name());
            }
            if (condition.isOutputSegment2()) {
                row.addCell(data.getSegment2Code());
                row.addCell(data.getSegment2Name());
            }
            if (condition.isOutputSegment3()) {
                row.addCell(data.getSegment3Code());
                row.addCell(data.getSegment3Name());
            }

            // 残額
            Map<String, BigDecimal> balances = data.getBalanceAmounts();

            // One cell per company, in companyList order, looked up by code in the row's map. For
            // example, with companies [A, B] and balances {A: 500, B: 0}, a DETAIL row gets 500
            // and then a blank cell, while a total row gets 500 and then 0.
            for (String companyCode : companyList) {
                BigDecimal value = DecimalUtil.avoidNull(balances.get(companyCode));

                // 金額0以外はレポート出力します。
                if (isTotal || !DecimalUtil.isZero(value)) {
                    row.addCell(value, scale);
                } else {
                    row.addEmptyCell();
                }
            }

            // 加算額
            if (isTitle) {
                row.addEmptyCell();
            } else {
                row.addCell(data.getAdditionAmount(), scale);
            }

            // 消化額
            Map<String, BigDecimal> categories = data.getCategoryAmounts();

            // Category cells follow the same zero-blanking rule, one per code in categoryList
            // order.
            for (String code : categoryList) {
                BigDecimal value = DecimalUtil.avoidNull(categories.get(code));

                // 金額0以外はレポート出力します。
                if (isTotal || !DecimalUtil.isZero(value)) {
                    row.addCell(value, scale);
                } else {
                    row.addEmptyCell();
                }
            }

            // 行計
            if (isTitle) {
                row.addEmptyCell();
            } else {
                row.addCell(data.getRowTotalAmount(), scale);
            }
        }
    }

    /**
     * シートを作成します。
     * 
     * @param book
     * @return シート
     */
    protected TExcelSheet createSheet(WorksheetBook book) {
        // ワークシート作成
        TExcelSheet sheet = addSheet(book.getTitle());

        // カラムを追加します。
        sheet.addColumn("", 1000);

        // The first column is a narrow untitled one, under which each row's title cell falls. Each
        // name in book.getColumnList() then adds a column of width 6000, regardless of the
        // condition flags.
        for (String name : book.getColumnList()) {
            sheet.addColumn(name, 6000);
        }

        return sheet;
    }

}
