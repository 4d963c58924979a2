/*
 * Builds a one-sheet workbook that lists each master tax code next to the accounting consumption
 * taxes linked to it. getExcel runs createReport to fill the sheet and then returns the workbook
 * bytes from getBinary. A master entry with several linked taxes produces one row per tax, and an
 * entry with none still gets a single row with blank tax cells.
 */
package jp.co.zaltefen.trans2.tj.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.tj.model.tax.TjConsumptionTax;

/**
 * 消費税のエクセル作成用クラス
 */
public class TjConsumptionTaxExcel extends TExcel {

    /**
     * コンストラクター
     * 
     * @param lang
     */
    public TjConsumptionTaxExcel(String lang) {
        super(lang);
    }

    /**
     * EXCELファイルに出力.
     * 
     * @param tjList
     * @return EXCELファイル
     * @throws TException
     */
    public byte[] getExcel(List<TjConsumptionTax> tjList) throws TException {
        try {
            // The sheet must be filled before getBinary is called, or the returned bytes would
            // hold no rows.
            this.createReport(tjList);
            return getBinary();
        } catch (Exception e) {
            // Any failure in building or serialising the workbook, including a
            // NullPointerException from a null list, reaches the caller as a TException.
            throw new TException(e);
        }
    }

    /**
     * Createrレポート
     * 
     * @param tjList TjConsumptionTax
     */
    public void createReport(List<TjConsumptionTax> tjList) {
        TExcelSheet sheet = addSheet("達人消費税マスタ");

        // The header order fixes the cell order that every row below must follow: master code,
        // master name, tax code, tax short name.
        sheet.addColumn("達人消費税コード", 8400);
        sheet.addColumn("達人消費税名称", 8400);
        sheet.addColumn("会計消費税コード", 8400);
        sheet.addColumn("消費税略称", 8400);

        for (TjConsumptionTax ti : tjList) {

            // Each linked tax gets its own row that repeats the master code and name, so an entry
            // with two taxes produces two rows.
            if (ti.getTaxList() != null && !ti.getTaxList().isEmpty()) {

                for (ConsumptionTax tax : ti.getTaxList()) {
                    TExcelRow newRow = sheet.addRow();
                    newRow.addCell(ti.getTjTaxCode());
                    newRow.addCell(ti.getTjTaxName());
                    newRow.addCell(tax.getCode());
                    newRow.addCell(tax.getName());
                }
            } else {
                // A null or empty tax list still emits one row with two blank cells, so every
                // master entry shows up in the sheet.
                TExcelRow newRow = sheet.addRow();
                newRow.addCell(ti.getTjTaxCode());
                newRow.addCell(ti.getTjTaxName());
                newRow.addCell("");
                newRow.addCell("");
            }
        }
    }
}
