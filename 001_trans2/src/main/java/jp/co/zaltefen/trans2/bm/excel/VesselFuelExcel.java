/*
 * Builds an Excel workbook with one sheet from a VesselFuelBook and returns it as bytes through
 * getExcel, which runs createReport and then getBinary. createReport declares twenty-six columns,
 * then walks the entries of every ledger sheet in order and writes one row for each detail-type
 * entry. Four keys carried from row to row (vessel code, oil type, slip date, oil date) leave
 * repeated vessel, oil and period labels blank, and a change at an outer level clears the inner
 * keys so their labels print again. Amounts fall into four groups that share one key-currency
 * precision.
 */
package jp.co.zaltefen.trans2.bm.excel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelBook;
import jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelDetail;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;

/**
 * ђDЋAѓpѓen[Њn˜a Excel
 * 
 */
public class VesselFuelExcel extends TExcel {

    /**
     * ЌHЊZђ
     * 
     * @param language
     */
    public VesselFuelExcel(String language) {
        super(language);
    }

    /**
     * Excel‚Ь‚Ѕ‚Ї‹КЊ™oђЌћђђ©B
     * 
     * @param bean ђDЋAѓK‘КЊ™ђ–ѕђЧ
     * @return Excel
     * @throws TException 
     */
    public byte[] getExcel(VesselFuelBook bean) throws TException {
        
        try {
            // Any failure while building or serializing comes back wrapped in a TException, such
            // as a slip date or oil date that does not parse as a number.
            createReport(bean);
            return getBinary();
        } catch (Exception ex) {
            throw new TException(ex);
        }
    }
    
    /**
     * ЌXђЃђђ–ѕ
     * @param bean ѓKѓ\ѓЉ”Пђ—ђ
     */
    public void createReport(VesselFuelBook bean) {
        // Ё
        TExcelSheet sheet = this.addSheet(this.getWord("CBM0080"));
        
        // ’ЗЉБ‚·‚йђ
        sheet.addColumn(this.getWord("CBM0014"), 4200); // ђD“аR[h
        sheet.addColumn(this.getWord("CBM0046"), 12000); // ђD“аЅ
        sheet.addColumn(this.getWord("CBM0017"), 4200); // ђ• ђ§
        sheet.addColumn(this.getWord("CBM0081"), 5000); // ЋЁ‹…–ј
        sheet.addColumn(this.getWord("CBM0018"), 5000); // Ћgђї–ј
        sheet.addColumn(this.getWord("CBM0082"), 5000); // …–І—К
        sheet.addColumn(this.getWord("CBM0083"), 5000); // …–І—ЉЊv
        sheet.addColumn(this.getWord("C00371"), 4200); // Ђѓ‰Э
        sheet.addColumn(this.getWord("CBM0084"), 5000); // …Иw”ѕЋППг’В‹аЉz
        sheet.addColumn(this.getWord("CBM0085"), 5000); // …Иw\”ѕЋППг‚К@žЊv
        sheet.addColumn(this.getWord("CBM0160"), 5000); // …Иw”‚Ё‚ўЋcЉz
        sheet.addColumn(this.getWord("CBM0086"), 5000); // …ҖҺg—pђ
        sheet.addColumn(this.getWord("C00371"), 4200); // Ђѓ‰Э
        sheet.addColumn(this.getWord("CBM0009"), 5000); // …№ЋK‰і
        sheet.addColumn(this.getWord("CBM0087"), 5000); // …№ЋKжєЏо‹аЉz
        sheet.addColumn(this.getWord("CBM0161"), 5000); // …№ЋK†v‹аЉz
        sheet.addColumn(this.getWord("CBM0050"), 5000); // …Ы‰v””ЉzЊv
        sheet.addColumn(this.getWord("C00371"), 4200); // Ђѓ‰Э
        sheet.addColumn(this.getWord("CBM0088"), 5000); // …Иw”ѕЋППг’В‹аЉz
        sheet.addColumn(this.getWord("CBM0089"), 5000); // …Иw\”ѕЋППг‚К@žЊv
        sheet.addColumn(this.getWord("CBM0162"), 5000); // eXпЊФ–ИЊЁ‰v‹аЉz
        sheet.addColumn(this.getWord("CBM0090"), 5000); // …U•
        sheet.addColumn(this.getWord("C00371"), 4200); // Ђѓ‰Э
        sheet.addColumn(this.getWord("CBM0091"), 5000); // …Иw”ѕЋППг’В‹аЉz
        sheet.addColumn(this.getWord("CBM0092"), 5000); // …Иw\”ѕЋППг‚К@žЊv
        sheet.addColumn(this.getWord("CBM0163"), 5000); // ЊЁ‰v‹аЉz
        
        // –ѕ‚їЋ·
        int keyDecimalPoint = bean.getCondition().getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
        for (LedgerSheet bookSheet : bean.getSheet()) {
            
            // The keys are reset for each ledger sheet, so the first detail row of a sheet prints
            // its labels unless its vessel code is itself empty.
            String preVesCode = "";
            String preOilCode = "";
            String preSlipYm = "";
            String preOilYm = "";
            
            for (int i = 0; i < bookSheet.getDetail().size(); i++) {
                
                VesselFuelDetail data = (VesselFuelDetail)bookSheet.getDetail().get(i);

                // The month is taken from the last two characters of the slip date for every
                // entry, including ones that are then skipped, so each entry's slip date must end
                // in digits.
                int tukido = Integer.parseInt(StringUtil.rightBX(data.getSlipDate(), 2));

                // Only detail entries write a row, but non-detail entries still update the carried
                // keys at the bottom of the loop.
                if (VesselFuelDetail.RowType.detail == data.getRowType()) {
                    TExcelRow row = sheet.addRow();
                    
                    // Vessel code and name print only when the vessel differs from the previous
                    // entry's, and repeats are left blank.
                    if (!preVesCode.equals(data.getVesselCode())) {
                        row.addCell(data.getVesselCode());  // ђD“аR[h
                        row.addCell(data.getVesselName());  // ђD“аЅ
                        // Clearing the oil, slip and oil-date keys makes the later comparisons
                        // start over, so those labels print again under the new vessel.
                        preOilCode = null;
                        preSlipYm = null;
                        preOilYm = null;
                    } else {
                        row.addCell("");  // ђD“аR[h
                        row.addCell("");  // ђD“аЅ
                    }
                    
                    // The oil type prints when it changes, and clearing the slip and oil-date keys
                    // restarts those two groups under the new oil.
                    if (!Util.avoidNull(preOilCode).equals(data.getOilType())) {
                        row.addCell(data.getOilType());  // ЋgђїђR[h
                        row.addCell(data.getOil());  // ЋgђїЅ
                        preSlipYm = null;
                        preOilYm = null;
                    } else {
                        row.addCell("");  // ЋgђїђR[h
                        row.addCell("");  // ЋgђїЅ
                    }
                    
                    // The period label prints unless the vessel, oil type and slip date all equal
                    // the previous entry's.
                    if (!(Util.avoidNull(preVesCode).equals(data.getVesselCode()) &&
                        Util.avoidNull(preOilCode).equals(data.getOilType()) &&
                        Util.avoidNull(preSlipYm).equals(data.getSlipDate()))) {                          
                        // The label runs from two months before the slip month to the slip month,
                        // wrapping for months 1 and 2. Month 1 gives 11 to 1, month 2 gives 12 to
                        // 2, and month 7 gives 5 to 7.
                        if (tukido <= 2) {
                            row.addCell(String.valueOf(DateUtil.getMonthShortWord(lang, 12-2+tukido))+ getWord("C01333") +
                            		String.valueOf(DateUtil.getMonthShortWord(lang, tukido)), 0);  // “Nђ“\‘РЉъ
                        } else {
                            row.addCell(String.valueOf(DateUtil.getMonthShortWord(lang, tukido-2))+ getWord("C01333") +
                            		String.valueOf(DateUtil.getMonthShortWord(lang, tukido)), 0);  // “Nђ“\‘РЉъ
                        }
                        preSlipYm = null;
                    } else {
                        row.addCell("");  // “Nђ“\‘РЉъ
                    }

                    // The oil-date label prints when the oil date differs from the previous
                    // entry's.
                    if (!Util.avoidNull(preOilYm).equals(data.getOilDate())) {
                        // The start value is two months before the parsed oil date, read with its
                        // last two digits as the month. So 1505 gives 1503, and when the month is
                        // 1 or 2, subtracting 90 gives 1501 to 1411 and 1502 to 1412.
                        int oilTukido = Integer.parseInt(data.getOilDate());
                        if ((oilTukido%100) <= 2) {
                            row.addCell(String.valueOf(oilTukido-90)+ getWord("C01333") +
                            		String.valueOf(oilTukido), 0);  // ±pђ“
                        } else {
                            row.addCell(String.valueOf(oilTukido-2)+ getWord("C01333") +
                                    String.valueOf(oilTukido), 0);  // ±pђ“
                        }
                        preOilYm = null;
                    } else {
                        row.addCell("");  // ±pђ“
                    }
                    
                    // Each group holds five cells: quantity with three decimals, currency code
                    // with 0, cost and in-currency amount with that group's own precision, then
                    // the key-currency amount.
                    row.addCell(data.getLastBom(), 3);  // …Иw”ѕЋП
                    row.addCell(data.getLastCurrency(), 0);  // …Иw”ѕЋПђ
                    row.addCell(data.getLastCost(), data.getDecimalPointLast());  // …Иw”ѕЋПPi
                    row.addCell(data.getLastInKin(), data.getDecimalPointLast());  // …Иw\”ѕЋПg——v
                    row.addCell(data.getLastKin(), keyDecimalPoint);  // …Иw”‚”ngЊv
                    row.addCell(data.getThisBom(), 3);  // …Иw”ѕЋП
                    row.addCell(data.getThisCurrency(), 0);  // …Иw”ѕЋПђ
                    row.addCell(data.getThisCost(), data.getDecimalPointThis());  // …Иw”ѕЋПPi
                    row.addCell(data.getThisInKin(), data.getDecimalPointThis());  // …Иw\”ѕЋПg——v
                    row.addCell(data.getThisKin(), keyDecimalPoint);  // …Иw”‚”ngЊv
                    row.addCell(data.getFuelBom(), 3);  // …Иw”ѕЋП
                    row.addCell(data.getFuelCurrency(), 0);  // …Иw”ѕЋПђ
                    row.addCell(data.getFuelCost(), data.getDecimalPointFuel());  // …Иw”ѕЋПPi
                    row.addCell(data.getFuelInKin(), data.getDecimalPointFuel());  // …Иw\”ѕЋПg——v
                    row.addCell(data.getFuelKin(), keyDecimalPoint);  // …Иw”‚”ngЊv
                    row.addCell(data.getNextBom(), 3);  // …Иw”ѕЋП
                    row.addCell(data.getNextCurrency(), 0);  // …Иw”ѕЋПђ
                    row.addCell(data.getNextCost(), data.getDecimalPointNext());  // …Иw”ѕЋПPi
                    row.addCell(data.getNextInKin(), data.getDecimalPointNext());  // …Иw\”ѕЋПg——v
                    row.addCell(data.getNextKin(), keyDecimalPoint);  // …Иw”‚”ngЊv

                } 
                // The keys are updated after every entry, detail or not, so a non-detail entry
                // between two details decides whether the next detail repeats its labels.
                preVesCode = data.getVesselCode();
                preOilCode = data.getOilType();
                preSlipYm = data.getSlipDate();
                preOilYm = Util.avoidNull(data.getOilDate());
            }
        }        
    }
}
