/*
 * Builds a one-sheet profit-and-loss workbook and returns it as bytes. createReport declares fixed
 * department and account columns, then optional sub-item and detail-item columns according to the
 * condition's item level, then five amount columns. It appends one row per detail of every
 * LedgerSheet, taking the department from that sheet's header. The level checks used when adding
 * columns are repeated when filling each row so the cells line up with the titles. getExcel wraps
 * any failure in TException.
 */
package jp.co.zaltefen.trans2.pc.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementBook;
import jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.pl.PcProfitAndLossStatementHeader;

/**
 * 損益計算書Excel出力用
 */
public class PcProfiaAndLossStatementExcel extends TExcel {

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public PcProfiaAndLossStatementExcel(String lang) {
        super(lang);
    }

    /**
     * 損益計算書Excelの取得
     * 
     * @param book
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(PcProfitAndLossStatementBook book) throws TException {
        // Runtime failures such as a wrong detail type or a null header are caught here and
        // rethrown as TException.
        try {
            // 作成
            createReport(book);

            return super.getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 帳票の作成
     * 
     * @param book
     */
    public void createReport(PcProfitAndLossStatementBook book) {

        // The condition drives the item level, the sub-item and detail-item title names and the
        // decimal precision.
        PcProfitAndLossStatementGetterCondition condition = book.getCondition();
        // Columns are declared right after the sheet is added, before any rows exist.
        TExcelSheet outSheet = super.addSheet(super.getWord("C02554"));// 損益計算書
        outSheet.addColumn(super.getWord("C00596"), 4200); // 部門コード
        outSheet.addColumn(super.getWord("C00685"), 8400); // 部門名称
        outSheet.addColumn(super.getWord("C10279"), 4200); // 科目コード
        outSheet.addColumn(super.getWord("C10281"), 8400); // 科目名称
        // 補助利用
        PcAccountConfig pcInfo = condition.getPcAccountConfig();
        // At ITEM no extra columns appear. At DETAILITEM both pairs are added. Any other level
        // adds only the sub-item pair, giving 9, 11 or 13 columns in all.
        if (ItemLevel.ITEM != condition.getItemLevel()) {
            // The title prefix is the company-configured sub-item name from PcAccountConfig.
            outSheet.addColumn(pcInfo.getSubItemName() + super.getWord("C00174"), 4200); // 補助科目コード
            outSheet.addColumn(pcInfo.getSubItemName() + super.getWord("C00518"), 8400); // 補助科目略称
        }
        // 内訳利用
        if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
            outSheet.addColumn(pcInfo.getDetailItemName() + super.getWord("C00174"), 4200); // 内訳科目コード
            outSheet.addColumn(pcInfo.getDetailItemName() + super.getWord("C00518"), 8400); // 内訳科目略称
        }
        // The five amount columns always come last, after whatever item columns the level added.
        outSheet.addColumn(super.getWord("C11355"), 6000); // 期首残高
        outSheet.addColumn(super.getWord("C00080"), 6000); // 借方
        outSheet.addColumn(super.getWord("C00068"), 6000); // 貸方
        outSheet.addColumn(super.getWord("C01819"), 6000); // 増減発生
        outSheet.addColumn(super.getWord("C01818"), 6000); // 残高

        // One decimal count from currency type and company is applied to every amount cell in the
        // report.
        int dec = FormatUtil.getDecimalPoint(condition.getCurrencyType(), condition.getCompany());
        // ヘッダーによるループ
        for (LedgerSheet bookSheet : book.getSheet()) {
            // The department comes from the header, so all rows of one LedgerSheet carry the same
            // department code and name.
            PcProfitAndLossStatementHeader header = (PcProfitAndLossStatementHeader) bookSheet.getHeader();
            List<LedgerSheetDetail> details = bookSheet.getDetail();

            // 明細によるループ
            for (int i = 0; i < details.size(); i++) {
                // Details must be PcProfitAndLossStatementDetail; another type fails the cast.
                PcProfitAndLossStatementDetail detail = (PcProfitAndLossStatementDetail) details.get(i);
                // addRow appends, so details from every LedgerSheet stack in one worksheet.
                TExcelRow row = outSheet.addRow();
                row.addCell(header.getDepartmentCode());
                row.addCell(header.getDepartmentName());
                row.addCell(detail.getItemCode());
                row.addCell(detail.getItemName());
                // Unlike the department, sub-item and detail-item values are read from each
                // detail. This condition must match the column setup above.
                if (ItemLevel.ITEM != condition.getItemLevel()) {
                    row.addCell(detail.getSubItemCode());
                    row.addCell(detail.getSubItemName());
                }
                if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
                    row.addCell(detail.getDetailItemCode());
                    row.addCell(detail.getDetailItemName());
                }
                // The amounts go in the same order as the five amount titles.
                row.addCell(detail.getPreviousBalance(), dec);
                row.addCell(detail.getDebit(), dec);
                row.addCell(detail.getCredit(), dec);
                row.addCell(detail.getOccur(), dec);
                row.addCell(detail.getBalance(), dec);
            }
        }
    }
}
