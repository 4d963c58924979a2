/*
 * Builds an Excel workbook with one sheet from a StockExchangingBook and returns it as bytes.
 * getExcel runs createReport and then getBinary on the same object. createReport adds fifteen
 * titled columns, then walks each ledger sheet's detail list and writes one row for each
 * detail-type entry, taking each numeric cell's precision from that entry. The column list and the
 * per-row addCell sequence share one order, so changing one means changing the other.
 */
package jp.co.zaltefen.trans2.bm.excel;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingBook;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingDetail;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;

/**
 * ѓKѓ\ѓЉђF”Пђ—‚ЕЊo‰ЯђЊЏЃђ—p
 */
public class StockExchangingExcel extends TExcel {

    /**
     * ЌHЊZђ
     * 
     * @param language
     */
    public StockExchangingExcel(String language) {
        super(language);
    }

    /**
     * excelЌћђђ©
     * 
     * @param bean
     * @return Excel
     * @throws TException
     */
    public byte[] getExcel(StockExchangingBook bean) throws TException {
        try {
            // createReport fills this workbook first, and getBinary is then called on the same
            // object to return its bytes.
            createReport(bean);
            return getBinary();
        } catch (Exception e) {
            // Any failure while building or serializing, including a detail that cannot be cast,
            // reaches the caller wrapped in a TException.
            throw new TException(e);
        }
    }

    /**
     * ЌXђђ
     * @param bean ѓKѓ\ѓЉ”Пђ—ђ
     */
    public void createReport(StockExchangingBook bean) {

        // A single sheet receives the rows of every ledger sheet, and its title and each column
        // heading are looked up by word key.
        TExcelSheet sheet = this.addSheet(this.getWord("CBM0074"));

        // ’ЗЉБ‚·‚йђ
        sheet.addColumn(this.getWord("C00571"), 4200); // ”ѕђ‚Ћxђ“Њ
        sheet.addColumn(this.getWord("C00863"), 8000);
        sheet.addColumn(this.getWord("CBM0014"), 4200); // ђD“а
        sheet.addColumn(this.getWord("CBM0046"), 8000);
        sheet.addColumn(this.getWord("CBM0017"), 4200); // ђ• ђ§
        sheet.addColumn(this.getWord("CBM0047"), 8000); // ЋЁ‹…–ј
        sheet.addColumn(this.getWord("CBM0075"), 8000); // Ћgђї–ј
        sheet.addColumn(this.getWord("CBM0076"), 8000); // ”­’ЌѓKѓ\ѓЉ–І—К
        sheet.addColumn(this.getWord("C00371"), 4200); // Ђѓ‰Э
        sheet.addColumn(this.getWord("CBM0110"), 4200); // Ђ—p ЋЉ€¬’Ќѓŕ…¬
        sheet.addColumn(this.getWord("C11316"), 4200); // Ђ…¬’®
        sheet.addColumn(this.getWord("CBM0077"), 8000); // ЋПђ{Avg
        sheet.addColumn(this.getWord("CBM0078"), 8000); // ч
        sheet.addColumn(this.getWord("CBM0079"), 8000); // —]ЌЏ—Ы‰v
        sheet.addColumn(this.getWord("CBM0206"), 8000); // ‹а”[ђо—]ЌЏ–І



        // ѓЊѓ|ЃHђЊђ‚їЋ·
        for (LedgerSheet bookSheet : bean.getSheet()) {

            // Rows from every ledger sheet are appended to the same Excel sheet in list order.
            for (int i = 0; i < bookSheet.getDetail().size(); i++) {

                StockExchangingDetail data = (StockExchangingDetail)bookSheet.getDetail().get(i);
                // Both precisions are read before the row-type check, so this happens even for
                // entries that are then skipped.
                int decimalPoint = data.getDecimalPoint(); // ”­’ЌѓKѓ\ѓЉ€К”
                int basedecimalPoint = data.getBaseDecimalPoint(); //ЉођФђ’Ѓђђѓtѓ@ѓCѓЉѓ“ЃђђЋЏЏѓ¬€К”

                // Only entries of the detail row type produce an Excel row, and other row types
                // are passed over with no output.
                if (StockExchangingDetail.RowType.detail == data.getRowType()) {

                    TExcelRow row = sheet.addRow();

                    row.addCell(data.getBunkerDepCode()); // ”ѕђ‚Ћxђ“ђR[h
                    row.addCell(data.getBunkerDepName()); // ”ѕђ‚Ћxђ“Ѕ
                    row.addCell(data.getVesselCode()); // ђD“аR[h
                    row.addCell(data.getVesselName()); // ђD“а–ј
                    row.addCell(data.getOilType()); // Ѓђђ•ЃђЃђK—pŤ
                    row.addCell(data.getOil()); // Ѓђђ•ЃђѓKѓ\ѓЉ–ј
                    // Residual oil is written with three decimals. The amount columns use the base
                    // precision, cost and rate use the other precision, and the currency code is
                    // written with 0.
                    row.addCell(data.getResidualOil(), 3); // ‰›Ќ‘ѓKѓ\ѓЉ–І—К
                    row.addCell(data.getEstimationBefore(), basedecimalPoint); // ЌЏљpЉz
                    row.addCell(data.getCurrencyCode(), 0); // Ѓђђъ‰Э
                    row.addCell(data.getCost(), decimalPoint); // ЕP‰і
                    row.addCell(data.getRate(), decimalPoint); // Ђђ‚€К‰у—Ы
                    row.addCell(data.getEstimationAfter(), basedecimalPoint); // ”­’Н‹аЉz
                    row.addCell(data.getReduction(), basedecimalPoint); // • ђ§‰}ђc
                    row.addCell(data.getReductionEstimation(), basedecimalPoint); // • ђ§Њј{’ЌЏ—Ы‰v
                    // The last column repeats the reduction floored at zero: a reduction of -120.5
                    // writes 0, while 300 writes 300.
                    if (data.getReduction().compareTo(BigDecimal.ZERO) < 0) {
                        row.addCell(BigDecimal.ZERO, basedecimalPoint); // ‹а”[ђо“Є
                    } else {
                        row.addCell(data.getReduction(), basedecimalPoint); // ‹а”[ђо—]ЌЏ–І
                    }
                }
            }
        }

    }
}
