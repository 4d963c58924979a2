/*
 * Builds a one-sheet Excel balance-sheet report from a book of ledger sheets. createReport reads
 * the book's condition and adds code and name columns for department, item and, depending on item
 * level, sub-item and detail item. It then adds five amount columns and writes one row per detail
 * of every ledger sheet. getExcel wraps createReport and returns the binary form, converting any
 * exception to TException. Unlike the transit reports, all state here is local to createReport.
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
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetBook;
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetHeader;

/**
 * 貸借対照表(Excel変換)
 */
public class PcBalanceSheetExcel extends TExcel {

    /**
     * コンストラクタ.
     * 
     * @param lang 言語
     */
    public PcBalanceSheetExcel(String lang) {
        super(lang);
    }

    /**
     * Excelデータ作成.
     * 
     * @param bs 帳簿データ
     * @return 帳票Excel
     * @throws TException
     */
    public byte[] getExcel(PcBalanceSheetBook bs) throws TException {
        // Failures such as a detail or header that fails its cast are rethrown as TException.
        try {

            // 帳票生成
            createReport(bs);

            return getBinary();

        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 帳票生成
     * 
     * @param bs 帳簿データ
     */
    public void createReport(PcBalanceSheetBook bs) {

        PcBalanceSheetGetterCondition condition = bs.getCondition();

        // 画面表示
        TExcelSheet sheet = addSheet(getWord("C00559"));

        // 部門
        sheet.addColumn(getWord("C00596"), 4200);
        sheet.addColumn(getWord("C00685"), 8400);

        // 品目
        sheet.addColumn(getWord("C10279"), 4200);
        sheet.addColumn(getWord("C10281"), 8400);

        // 品目
        PcAccountConfig ac = condition.getPcAccountConfig();

        // ITEM level adds only the item pair. DETAILITEM adds both the sub-item and detail-item
        // pairs, and any other level adds only the sub-item pair. The same tests in the row loop
        // keep cells under their columns.
        if (ItemLevel.ITEM != condition.getItemLevel()) {
            sheet.addColumn(ac.getSubItemName() + getWord("C00174"), 4200);
            sheet.addColumn(ac.getSubItemName() + getWord("C00518"), 8400);
        }

        // 明細
        if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
            sheet.addColumn(ac.getDetailItemName() + getWord("C00174"), 4200);
            sheet.addColumn(ac.getDetailItemName() + getWord("C00518"), 8400);
        }

        // 前月残
        sheet.addColumn(getWord("C11355"), 6000);

        // 借方
        sheet.addColumn(getWord("C00080"), 6000);

        // 貸方
        sheet.addColumn(getWord("C00068"), 6000);

        // 変動
        sheet.addColumn(getWord("C01819"), 6000);

        // 残高
        sheet.addColumn(getWord("C01818"), 6000);

        // One decimal-place count, derived from the currency type and company, is used for all
        // five amount cells of every row.
        int decPoint = FormatUtil.getDecimalPoint(condition.getCurrencyType(),
                                                  condition.getCompany());

        // Every ledger sheet writes into the same Excel sheet. The department code and name from
        // each ledger sheet's header are repeated on each of its detail rows.
        for (LedgerSheet ledgerSheet : bs.getSheet()) {

            PcBalanceSheetHeader header = (PcBalanceSheetHeader) ledgerSheet.getHeader();

            List<LedgerSheetDetail> detailList = ledgerSheet.getDetail();

            for (int i = 0; i < detailList.size(); i++) {
                PcBalanceSheetDetail detail = (PcBalanceSheetDetail) detailList.get(i);

                // 行
                TExcelRow row = sheet.addRow();

                // 部門
                row.addCell(header.getDepartmentCode());
                row.addCell(header.getDepartmentName());

                // 品目
                row.addCell(detail.getItemCode());
                row.addCell(detail.getItemName());

                // 品目
                if (ItemLevel.ITEM != condition.getItemLevel()) {
                    row.addCell(detail.getSubItemCode());
                    row.addCell(detail.getSubItemName());
                }

                // 明細
                if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
                    row.addCell(detail.getDetailItemCode());
                    row.addCell(detail.getDetailItemName());
                }

                // 前月残
                row.addCell(detail.getPreviousBalance(), decPoint);

                // 借方
                row.addCell(detail.getDebit(), decPoint);

                // 貸方
                row.addCell(detail.getCredit(), decPoint);

                // 変動
                row.addCell(detail.getOccur(), decPoint);

                // 残高
                row.addCell(detail.getBalance(), decPoint);

            }
        }
    }
}
