/*
 * Builds a one-sheet workbook that lists each master item with its attributes next to the
 * accounting items linked to it. getExcel runs createReport and returns the bytes from getBinary,
 * wrapping any failure in TException. The headers and the segment label take their wording from
 * the company's AccountConfig, and two detail-item columns exist only when that config enables
 * detail items. A master item with several linked items yields one row per linked item; one with
 * none still gets a row whose accounting cells are blank.
 */
package jp.co.zaltefen.trans2.tj.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.tj.define.PurchaseDeductionType;
import jp.co.zaltefen.trans2.tj.define.TjItemSegmentType;
import jp.co.zaltefen.trans2.tj.define.TjItemSumType;
import jp.co.zaltefen.trans2.tj.model.item.TjItem;
import jp.co.zaltefen.trans2.tj.model.item.TjItemSearchCondition;

/**
 * 科目のエクセル作成用クラス
 */
public class TjItemExcel extends TExcel {

    /**
     * コンストラクター
     * 
     * @param lang
     */
    public TjItemExcel(String lang) {
        super(lang);
    }

    /**
     * EXCELファイルに出力.
     * 
     * @param tjList
     * @param condition
     * @return EXCELファイル
     * @throws TException
     */
    public byte[] getExcel(List<TjItem> tjList, TjItemSearchCondition condition) throws TException {
        try {
            // The sheet must be filled before getBinary serialises the workbook.
            this.createReport(tjList, condition);
            return getBinary();
        } catch (Exception e) {
            // Exceptions from the report code, such as a null condition, company or config, are
            // wrapped as TException.
            throw new TException(e);
        }
    }

    /**
     * Createrレポート
     * 
     * @param tjList TjItem
     * @param condition
     */
    public void createReport(List<TjItem> tjList, TjItemSearchCondition condition) {
        TExcelSheet sheet = addSheet("達人科目マスタ");

        // The config is read once and reused for the headers, the segment labels and both
        // detail-item checks, so headers and rows agree on whether detail columns exist.
        AccountConfig ac = condition.getCompany().getAccountConfig();

        sheet.addColumn("達人科目コード", 8400);
        sheet.addColumn("達人科目名称", 8400);
        sheet.addColumn("プレフィックス名称", 8400);
        sheet.addColumn("要素名称", 8400);
        sheet.addColumn("集計区分", 8400);
        sheet.addColumn("内訳書使用区分", 8400);
        sheet.addColumn("仕入控除対象区分", 8400);
        // The accounting column headers embed the company's own names for item and sub item, so
        // the header text changes with the config.
        sheet.addColumn("会計" + ac.getItemName() + "コード", 8400);
        sheet.addColumn("会計" + ac.getItemName() + "名称", 8400);
        sheet.addColumn("会計" + ac.getSubItemName() + "コード", 8400);
        sheet.addColumn("会計" + ac.getSubItemName() + "名称", 8400);

        // The detail columns are added only when detail items are in use, giving 13 columns
        // instead of 11.
        if (ac.isUseDetailItem()) {
            sheet.addColumn("会計" + ac.getDetailItemName() + "コード", 8400);
            sheet.addColumn("会計" + ac.getDetailItemName() + "名称", 8400);
        }

        for (TjItem ti : tjList) {

            if (ti.getItemList() != null && !ti.getItemList().isEmpty()) {

                // One row per linked item; the seven master item cells repeat on each, so an entry
                // with three linked items produces three rows.
                for (Item item : ti.getItemList()) {
                    TExcelRow newRow = sheet.addRow();
                    newRow.addCell(ti.getTjItemCode());
                    newRow.addCell(ti.getTjItemName());
                    newRow.addCell(ti.getPrefixName());
                    newRow.addCell(ti.getElementName());
                    // Each label helper returns null for a null type, so an unset type gives a
                    // null cell value rather than throwing.
                    newRow.addCell(TjItemSumType.getItemSumTypeName(ti.getItemSumType()));
                    // The config is passed so that sub item and management segments show the
                    // company's names.
                    newRow.addCell(TjItemSegmentType.getItemSegmentTypeName(ti.getItemSegmentType(), ac));
                    newRow.addCell(PurchaseDeductionType.getPurchaseDeductionTypeName(ti.getPurchaseDeductionType()));
                    newRow.addCell(item.getCode());
                    newRow.addCell(item.getName());
                    newRow.addCell(item.getSubItemCode());
                    newRow.addCell(item.getSubItemName());
                    // This must test the same flag as the header block, or the rows would have
                    // more or fewer cells than there are columns.
                    if (ac.isUseDetailItem()) {
                        newRow.addCell(item.getDetailItemCode());
                        newRow.addCell(item.getDetailItemName());
                    }
                }
            } else {
                // A null or empty linked list still gives one row with the master item cells, so
                // no master item is left out of the sheet.
                TExcelRow newRow = sheet.addRow();
                newRow.addCell(ti.getTjItemCode());
                newRow.addCell(ti.getTjItemName());
                newRow.addCell(ti.getPrefixName());
                newRow.addCell(ti.getElementName());
                newRow.addCell(TjItemSumType.getItemSumTypeName(ti.getItemSumType()));
                newRow.addCell(TjItemSegmentType.getItemSegmentTypeName(ti.getItemSegmentType(), ac));
                newRow.addCell(PurchaseDeductionType.getPurchaseDeductionTypeName(ti.getPurchaseDeductionType()));
                // Four blanks fill the accounting item code, item name, sub item code and sub item
                // name columns.
                newRow.addCell("");
                newRow.addCell("");
                newRow.addCell("");
                newRow.addCell("");
                // Two more blanks fill the detail columns only when they were added to the header.
                if (ac.isUseDetailItem()) {
                    newRow.addCell("");
                    newRow.addCell("");
                }
            }
        }
    }
}
