/*
 * Draws a landscape ledger of vessel fuel figures: leading columns for vessel, oil, slip period
 * and supply period, then four blocks (Last, This, Fuel, Next), each with quantity, currency, unit
 * cost and amount. initFrameSize and initWord set the frame, the three text styles and the period
 * statement, and drawHeader prints three header rows and caches the key currency. drawDetail then
 * walks the detail list top to bottom, keeping the previous row's vessel, oil, periods and row
 * type so repeated text prints once per run, and advancing a running y whose final value closes
 * the frame and ends every vertical rule. drawDetail reads keyCurrency and keyDecimalPoint, which
 * only drawHeader assigns.
 */
package jp.co.zaltefen.trans2.bm.report;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelBook;
import jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelCondition;
import jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelDetail;
import jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelDetail.RowType;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

/**
 * XڍוꃌCAEg
 */
public class VesselFuelLayout extends TReportLayout {

    /** D */
    protected static double VESSEL_WIDTH = 2.4;

    /**  */
    protected static double OIL_WIDTH = 2.4;

    /** ϑ`N */
    protected static double DENYM_WIDTH = 1.4;

    /** 搋N */
    protected static double SUPPLYYM_WIDTH = 1.2;

    /** Xց */
    protected static double TITLE_WIDTH = 5.4;

    /** ʐ */
    protected static double BOM_WIDTH = 1.7;

    /** P */
    protected static double COST_WIDTH = 1.3;

    /** sz */
    protected static double KIN_WIDTH = 1.7;

    /** ʉ݃R[h */
    protected static double CUR_WIDTH = 0.7;

    /** ð */
    protected String slipDate = "";

    /** Z݉ʃR[h */
    protected String keyCurrency = "";

    /** Z݉Ȃ690_͒`@ */
    protected int keyDecimalPoint = 0;

    /**
     * RXgN^
     *
     * @param lang
     * @throws TException
     */
    public VesselFuelLayout(String lang) throws TException {
        // Only forwards the language to the base layout; slipDate is filled later by initWord, and
        // keyCurrency and keyDecimalPoint by drawHeader.
        super(lang);
    }

    /**
     * y[WT C[W
     */
    @Override
    protected void initFrameSize() {
        // The frame is 29.2 wide by 21.0 high, in the same units as the column widths: the leading
        // columns (2.4+2.4+1.4+1.2=7.4) plus four blocks of 5.4 give 29.0, which fits inside it.
        setFrameSize(29.2, 21.0);
        setFrameLocation(0.25, 1.0);
    }

    /**
     * BookZB
     *
     * @return VesselFuelBook
     */
    protected VesselFuelBook getBook() {
        // Narrows the inherited book to the vessel fuel book; the cast throws ClassCastException
        // for any other book type, so this layout must be given a VesselFuelBook.
        return (VesselFuelBook) book;
    }

    /**
     * FH[h B
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void initWord() {

        // The condition's date range becomes the period statement that drawHeader prints centred
        // on the second line.
        VesselFuelCondition cond = getBook().getCondition();
        // ð
        slipDate = this.getDateRangeStatement(cond.getDateFrom(), cond.getDateTo());

        // The inherited left, centre and right styles are replaced by ones built with 7, and every
        // header and detail cell below uses these three; the title style is left as inherited.
        super.leftStyle = this.createLeftStyle(7);
        super.centerStyle = this.createCenterStyle(7);
        super.rightStyle = this.createRightStyle(7);
    }

    /**
     * f[^o͈֓K
     *
     * @return double
     */
    protected double getDetailTopY() {
        // Y of the lowest header row; the two header rows above it are drawn 0.2 and 0.4 higher
        // and the in-block vertical rules start here, while the rule under the header and the
        // first detail row use a fixed 3.0, so changing this value alone moves only part of the
        // header.
        return 2.6;
    }

    /**
     * WVO
     *
     * @param sheetHeader
     * @throws TException
     */
    @Override
    protected void drawHeader(LedgerSheetHeader sheetHeader) throws TException {

        // The key currency code and its decimal places are stored in fields because drawDetail
        // needs them for every row; they come from the company's account configuration each time
        // the header is drawn.
        VesselFuelCondition cond = getBook().getCondition();

        // Z݉ʃR[h
        keyCurrency = cond.getCompany().getAccountConfig().getKeyCurrency().getCode();

        // Z݉Ȃ690_͒`NXɎ擾ł悤ɂȂǁ@
        keyDecimalPoint = cond.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

        // e
        drawer.drawText(this.titleStyle, getWord("CBM0080"), 0, 0);
        // The company name is drawn at the same origin as the title, only in the left style.
        drawer.drawText(this.leftStyle, cond.getCompany().getName(), 0, 0); // ЖA邪A͂\

        // ð
        drawer.drawText(this.centerStyle, slipDate, 0, 1);

        // o͏
        drawOutputInformation(drawer, 0d, 0.5d, cond.getCompany().getAccountConfig().getKeyCurrency());

        // w b_
        LedgerCellTable cellTable = new LedgerCellTable();
        // Top header row at y 2.2: the vessel, oil and slip-period columns stay blank, the
        // supply-period column gets a word, and each of the four 5.4 wide blocks gets its title.
        cellTable.addCell(this.centerStyle, VESSEL_WIDTH);
        cellTable.addCell(this.centerStyle, OIL_WIDTH);
        cellTable.addCell(this.centerStyle, DENYM_WIDTH);
        cellTable.addCell(this.centerStyle, SUPPLYYM_WIDTH, getWord("CBM0154"));
        cellTable.addCell(this.centerStyle, TITLE_WIDTH, getWord("CBM0005"));
        cellTable.addCell(this.centerStyle, TITLE_WIDTH, getWord("CBM0154"));
        cellTable.addCell(this.centerStyle, TITLE_WIDTH, getWord("CBM0146"));
        cellTable.addCell(this.centerStyle, TITLE_WIDTH, getWord("CBM0155"));
        drawer.drawText(cellTable, 0.0, getDetailTopY() - 0.4);

        // Rule at y 2.6 starting just past the leading columns (7.4, nudged to 7.45), separating
        // block titles from sub-headings without crossing the leading columns, whose headings sit
        // in the middle row.
        drawer.drawLine(thinLineStyle, VESSEL_WIDTH + OIL_WIDTH + DENYM_WIDTH + SUPPLYYM_WIDTH + 0.05, getDetailTopY(),
                drawer.getLedgerDoubleWidth(), getDetailTopY());

        // Middle row at y 2.4 holds the vessel, oil and slip-period headings; everything after
        // them is a blank spacer.
        cellTable = new LedgerCellTable();
        cellTable.addCell(this.centerStyle, VESSEL_WIDTH, getWord("C00466"));
        cellTable.addCell(this.centerStyle, OIL_WIDTH, getWord("CBM0017"));
        cellTable.addCell(this.centerStyle, DENYM_WIDTH, getWord("CBM0018"));
        cellTable.addCell(this.centerStyle, SUPPLYYM_WIDTH);
        // Each spacer is four times one column width, and 4×1.7+4×1.3+4×1.7+4×0.7 = 21.6 equals
        // four blocks of 5.4, because one block (1.7+0.7+1.3+1.7) is exactly TITLE_WIDTH; keep
        // that sum when resizing a column or the titles will drift from the data.
        cellTable.addCell(this.centerStyle, BOM_WIDTH * 4);
        cellTable.addCell(this.centerStyle, COST_WIDTH * 4);
        cellTable.addCell(this.centerStyle, KIN_WIDTH * 4);
        cellTable.addCell(this.centerStyle, CUR_WIDTH * 4);

        drawer.drawText(cellTable, 0.0, getDetailTopY() - 0.2);
        
        // Bottom header row at y 2.6: a word under the supply-period column and, for each block,
        // quantity, currency, unit cost and amount headings in the same order that drawDetail
        // fills the cells.
        cellTable = new LedgerCellTable();

        cellTable.addCell(this.centerStyle, VESSEL_WIDTH);
        cellTable.addCell(this.centerStyle, OIL_WIDTH);
        cellTable.addCell(this.centerStyle, DENYM_WIDTH);
        cellTable.addCell(this.centerStyle, SUPPLYYM_WIDTH, getWord("CBM0164"));
        cellTable.addCell(this.centerStyle, BOM_WIDTH, getWord("CBM0075"));
        cellTable.addCell(this.centerStyle, CUR_WIDTH, getWord("C00371"));
        cellTable.addCell(this.centerStyle, COST_WIDTH, getWord("CBM0110"));
        cellTable.addCell(this.centerStyle, KIN_WIDTH, getWord("CBM0111"));
        cellTable.addCell(this.centerStyle, BOM_WIDTH, getWord("CBM0086"));
        cellTable.addCell(this.centerStyle, CUR_WIDTH, getWord("C00371"));
        cellTable.addCell(this.centerStyle, COST_WIDTH, getWord("CBM0009"));
        cellTable.addCell(this.centerStyle, KIN_WIDTH, getWord("CBM0111"));
        cellTable.addCell(this.centerStyle, BOM_WIDTH, getWord("CBM0050"));
        cellTable.addCell(this.centerStyle, CUR_WIDTH, getWord("C00371"));
        cellTable.addCell(this.centerStyle, COST_WIDTH, getWord("CBM0110"));
        cellTable.addCell(this.centerStyle, KIN_WIDTH, getWord("CBM0111"));
        cellTable.addCell(this.centerStyle, BOM_WIDTH, getWord("CBM0075"));
        cellTable.addCell(this.centerStyle, CUR_WIDTH, getWord("C00371"));
        cellTable.addCell(this.centerStyle, COST_WIDTH, getWord("CBM0110"));
        cellTable.addCell(this.centerStyle, KIN_WIDTH, getWord("CBM0111"));

        // fBe[
        drawer.drawText(cellTable, 0, getDetailTopY());

        // Rule under the header at the fixed y 3.0, where drawDetail starts its first row.
        drawer.drawLine(thinLineStyle, 0.02, 3.0, drawer.getLedgerDoubleWidth(), 3.0); 
    }

    
    /**
     * ׏
     *
     * @param data
     * @throws TException
     */
    @Override
    protected void drawDetail(List<LedgerSheetDetail> data) throws TException {

        // Running y position; each drawn row adds its height here, and the final value becomes the
        // bottom of the frame and of the vertical rules.
        double top = 3.0d;

        // Values of the previous printed row: a cleared value makes the later comparison treat the
        // column as changed so its text prints, and a matching value leaves the cell blank.
        String preOilCode = "";
        String preVesCode = "";
        String preSlipYm = "";
        String preOilYm = "";

        // Oԏ
        RowType preRowType = null;

        //  ֌W
        final int MAX_BOM = 7;
        // Integer-digit limits: a quantity or unit cost over 7 integer digits, or an amount over
        // 6, makes the row take an extra 0.3 of height.
        final int MAX_KIN = 6;
        
        for (int index = 0; index < data.size(); index++) {

            // The list is typed with the base detail class, but every element, blank rows
            // included, must be a VesselFuelDetail.
            VesselFuelDetail detail = (VesselFuelDetail) data.get(index);

            // 搶
            int tukido = Integer.parseInt(StringUtil.rightBX(detail.getSlipDate(), 2));

            LedgerCellTable cellTable = new LedgerCellTable();

            // A blank row prints an empty table and advances 0.4 without updating the previous-row
            // values or running the overflow checks, so the next row is compared with the row
            // before the blank; the slip month is parsed before this check, so blank rows also
            // need a parsable slip date.
            if (detail.isBlank()) {
                drawer.drawText(cellTable, 0.0, top);
                top += 0.4;
                continue;
            }

            // 1sڂ̂
            if (preRowType == null) {
                // The first non-blank row takes its own type as the previous type, so the oil-sum
                // reset below cannot fire on it.
                preRowType = detail.getRowType();
            }

            String vessel;
            // R[h1R[h2œڂ𔻒f
            // R[hw肪ꍇp[ݗLՂɓ

            if (!preVesCode.equals(detail.getVesselCode())) {
                preVesCode = "";

                preOilCode = "";

                preSlipYm = "";
                preOilYm = "";
            }

            // A changed slip date or supply date clears only its own period column.
            if (!preSlipYm.equals(detail.getSlipDate())) {
                preSlipYm = "";
            }

            if (!preOilYm.equals(detail.getOilDate())) {
                preOilYm = "";
            }

            String oil = "";
            // A new oil type clears the oil and both periods but keeps the vessel, so the vessel
            // cell stays blank within the same vessel.
            if (!preOilCode.equals(detail.getOilType())) {
                preOilCode = "";
                preSlipYm = "";
                preOilYm = "";
            }
            // sԂ̂ps
            if ((preRowType != detail.getRowType()) && (detail.getRowType() == RowType.oilSum)) {
                preVesCode = "";
                preOilCode = "";

                preSlipYm = "";
                preOilYm = "";
            }
            // A detail row takes two text lines, amounts in each block's own currency at top and
            // key-currency amounts 0.3 lower, and moves the y position 0.7 in all.
            if (RowType.detail == detail.getRowType()) {
                // 1sڈȊO̎
                if (index != 0) {
                    // A broken rule across the period and amount columns separates detail rows;
                    // when the vessel or oil changes, the thin rules that follow are drawn at the
                    // same y, the vessel rule across the full width and the oil rule from the oil
                    // column.
                    drawer.drawLine(brokenLineStyle, VESSEL_WIDTH + OIL_WIDTH + 0.1, top, drawer
                            .getLedgerDoubleWidth(), top);
                }

                if (!preVesCode.equals(detail.getVesselCode())) {
                    //@Dʐ
                    drawer.drawLine(thinLineStyle, 0.02, top, drawer.getLedgerDoubleWidth(), top);
                }

                if (!preOilCode.equals(detail.getOilType())) {
                    //@ʐ
                    drawer.drawLine(thinLineStyle, VESSEL_WIDTH + 0.1, top, drawer.getLedgerDoubleWidth(), top);
                }

                if (!preVesCode.equals(detail.getVesselCode())) {
                    // Vessel code and name are joined with a space, nulls printed as empty, and
                    // appear only on the first row of a run.
                    vessel = Util.avoidNull(detail.getVesselCode()) + " " + Util.avoidNull(detail.getVesselName());

                    cellTable.addCell(this.leftStyle, VESSEL_WIDTH, vessel, 18);
                } else {
                    cellTable.addCell(this.leftStyle, VESSEL_WIDTH);
                }

                if (!preOilCode.equals(detail.getOilType())) {
                    oil = Util.avoidNull(detail.getOilType()) + " " + Util.avoidNull(detail.getOil());

                    cellTable.addCell(this.leftStyle, OIL_WIDTH, oil, 18);
                } else {
                    cellTable.addCell(this.leftStyle, OIL_WIDTH);
                }

                if (!preSlipYm.equals(detail.getSlipDate())) {

                    // ϑ`(N)
                    if (tukido <= 2) {
                        // The slip period is a three-month span ending at the slip month: month 05
                        // gives 3 to 5, while months 01 and 02 wrap to the previous year, so 01
                        // gives 11 to 1 and 02 gives 12 to 2; the month words are joined by the
                        // C01333 word.
                        cellTable.addCell(this.centerStyle, DENYM_WIDTH, DateUtil.getMonthShortWord(lang, tukido + 10)
                                + getWord("C01333") + DateUtil.getMonthShortWord(lang, tukido), 10);
                    } else {
                        cellTable
                                .addCell(this.centerStyle, DENYM_WIDTH, DateUtil
                                        .getMonthShortWord(lang, tukido - 2)
                                        + getWord("C01333") + DateUtil.getMonthShortWord(lang, tukido), 10);
                    }
                } else {
                    cellTable.addCell(this.leftStyle, DENYM_WIDTH);
                }

                // The supply date is parsed whole as a year-month number, so detail rows need a
                // numeric supply date.
                int oilTukido = Integer.parseInt(detail.getOilDate());

                if (!detail.getOilDate().equals(preOilYm)) {

                    // ϑ`(N)
                    if (oilTukido % 100 <= 2) {
                        // The same span in year-month numbers: 202405 minus 2 gives 202403 to
                        // 202405, while for months 01 and 02 subtracting 90 steps back a year and
                        // forward ten months, so 202401 gives 202311 and 202402 gives 202312.
                        cellTable.addCell(this.centerStyle, SUPPLYYM_WIDTH, (oilTukido - 90) + getWord("C01333")
                                + oilTukido, 15);
                    } else {
                        cellTable.addCell(this.centerStyle, SUPPLYYM_WIDTH, (oilTukido - 2) + getWord("C01333")
                                + oilTukido, 15);
                    }
                } else {
                    cellTable.addCell(this.leftStyle, SUPPLYYM_WIDTH);
                }

                // Ζp
                cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getLastBom(), 3);
                // Last block: quantity at 3 decimals, then the currency code of that block's
                // amount.
                cellTable.addCell(this.centerStyle, CUR_WIDTH, detail.getLastCurrency());

                // O͉ʌsz
                String foreingKinStrLast = FormatUtil.foreingAmountFormat(keyCurrency, detail.getLastCurrency(),
                        detail.getLastInKin(), detail.getDecimalPointLast());
                // Ўs_ɃR[h͖݉̂ꍇ
                if (Util.isNullOrEmpty(foreingKinStrLast)) {
                    // When the foreign-amount formatter yields nothing, the cell falls back to the
                    // key-currency amount at the key decimals, and a result
                    // DecimalUtil.isNullOrZero reports as null or zero is blanked rather than
                    // printed.
                    foreingKinStrLast = NumberFormatUtil.formatNumber(detail.getLastKin(), keyDecimalPoint);
                    if (DecimalUtil.isNullOrZero(foreingKinStrLast)) {
                        foreingKinStrLast = "";
                    }
                }
                // Unit cost uses the block's own decimal places, the same count passed to the
                // amount formatter.
                cellTable.addCell(this.rightStyle, COST_WIDTH, detail.getLastCost(), detail.getDecimalPointLast());
                cellTable.addCell(this.rightStyle, KIN_WIDTH, foreingKinStrLast);

                // Dʐ
                cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getThisBom(), 3);
                // The This, Fuel and Next blocks repeat the same four cells and fallback with
                // their own getters; keep their order aligned with the header's bottom row.
                cellTable.addCell(this.centerStyle, CUR_WIDTH, detail.getThisCurrency());
                // womsz
                String foreingKinStrThis = FormatUtil.foreingAmountFormat(keyCurrency, detail.getThisCurrency(),
                        detail.getThisInKin(), detail.getDecimalPointThis());
                if (Util.isNullOrEmpty(foreingKinStrThis)) {
                    foreingKinStrThis = NumberFormatUtil.formatNumber(detail.getThisKin(), keyDecimalPoint);
                    if (DecimalUtil.isNullOrZero(foreingKinStrThis)) {
                        foreingKinStrThis = "";
                    }
                }
                cellTable.addCell(this.rightStyle, COST_WIDTH, detail.getThisCost(), detail.getDecimalPointThis());
                cellTable.addCell(this.rightStyle, KIN_WIDTH, foreingKinStrThis);

                // ׏ʐ
                cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getFuelBom(), 3);
                cellTable.addCell(this.centerStyle, CUR_WIDTH, detail.getFuelCurrency());
                // wsz
                String foreingKinStrFuel = FormatUtil.foreingAmountFormat(keyCurrency, detail.getFuelCurrency(),
                        detail.getFuelInKin(), detail.getDecimalPointFuel());
                if (Util.isNullOrEmpty(foreingKinStrFuel)) {
                    foreingKinStrFuel = NumberFormatUtil.formatNumber(detail.getFuelKin(), keyDecimalPoint);
                    if (DecimalUtil.isNullOrZero(foreingKinStrFuel)) {
                        foreingKinStrFuel = "";
                    }
                }
                cellTable.addCell(this.rightStyle, COST_WIDTH, detail.getFuelCost(), detail.getDecimalPointFuel());
                cellTable.addCell(this.rightStyle, KIN_WIDTH, foreingKinStrFuel);

                // Ζp
                cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getNextBom(), 3);
                cellTable.addCell(this.centerStyle, CUR_WIDTH, detail.getNextCurrency());
                // osz
                String foreingKinStrNext = FormatUtil.foreingAmountFormat(keyCurrency, detail.getNextCurrency(),
                        detail.getNextInKin(), detail.getDecimalPointNext());
                if (Util.isNullOrEmpty(foreingKinStrNext)) {
                    foreingKinStrNext = NumberFormatUtil.formatNumber(detail.getNextKin(), keyDecimalPoint);
                    if (DecimalUtil.isNullOrZero(foreingKinStrNext)) {
                        foreingKinStrNext = "";
                    }
                }
                cellTable.addCell(this.rightStyle, COST_WIDTH, detail.getNextCost(), detail.getDecimalPointNext());
                cellTable.addCell(this.rightStyle, KIN_WIDTH, foreingKinStrNext);

                // fBe[
                drawer.drawText(cellTable, 0.0, top);

                if ((detail.getLastBom() != null && DecimalUtil.getIntLength(detail.getLastBom()) > MAX_BOM)
                        || (detail.getLastCost() != null && DecimalUtil.getIntLength(detail.getLastCost()) > MAX_BOM)
                        || (detail.getLastKin() != null && DecimalUtil.getIntLength(detail.getLastKin()) > MAX_KIN)) {
                    top += 0.3;
                } else if ((detail.getThisBom() != null && DecimalUtil.getIntLength(detail.getThisBom()) > MAX_BOM)
                        || (detail.getThisCost() != null && DecimalUtil.getIntLength(detail.getThisCost()) > MAX_BOM)
                        || (detail.getThisKin() != null && DecimalUtil.getIntLength(detail.getThisKin()) > MAX_KIN)) {
                    top += 0.3;
                } else if ((detail.getFuelBom() != null && DecimalUtil.getIntLength(detail.getFuelBom()) > MAX_BOM)
                        || (detail.getFuelCost() != null && DecimalUtil.getIntLength(detail.getFuelCost()) > MAX_BOM)
                        || (detail.getFuelKin() != null && DecimalUtil.getIntLength(detail.getFuelKin()) > MAX_KIN)) {
                    top += 0.3;
                } else if ((detail.getNextBom() != null && DecimalUtil.getIntLength(detail.getNextBom()) > MAX_BOM)
                        || (detail.getNextCost() != null && DecimalUtil.getIntLength(detail.getNextCost()) > MAX_BOM)
                        || (detail.getNextKin() != null && DecimalUtil.getIntLength(detail.getNextKin()) > MAX_KIN)) {
                    top += 0.3;
                }
                // Second line: for each block whose currency differs from the key currency, the
                // key-currency amount at the key decimals, blanked when null or zero; blocks in
                // the key currency leave the cell empty.
                cellTable = new LedgerCellTable();
                cellTable.addCell(this.leftStyle, VESSEL_WIDTH);
                cellTable.addCell(this.leftStyle, OIL_WIDTH);
                cellTable.addCell(this.leftStyle, DENYM_WIDTH);
                cellTable.addCell(this.centerStyle, SUPPLYYM_WIDTH);
                cellTable.addCell(this.rightStyle, BOM_WIDTH);
                cellTable.addCell(this.centerStyle, CUR_WIDTH);
                cellTable.addCell(this.rightStyle, COST_WIDTH);
                if (keyCurrency.equals(detail.getLastCurrency())) {
                    cellTable.addCell(this.rightStyle, KIN_WIDTH);
                } else {
                    String forgenKin = NumberFormatUtil.formatNumber(detail.getLastKin(), keyDecimalPoint);
                    if (DecimalUtil.isNullOrZero(forgenKin)) {
                        forgenKin = "";
                    }
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, forgenKin);
                }
                cellTable.addCell(this.rightStyle, BOM_WIDTH);
                cellTable.addCell(this.centerStyle, CUR_WIDTH);
                cellTable.addCell(this.rightStyle, COST_WIDTH);
                if (keyCurrency.equals(detail.getThisCurrency())) {
                    cellTable.addCell(this.rightStyle, KIN_WIDTH);
                } else {
                    String forgenKin = NumberFormatUtil.formatNumber(detail.getThisKin(), keyDecimalPoint);
                    if (DecimalUtil.isNullOrZero(forgenKin)) {
                        forgenKin = "";
                    }
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, forgenKin);
                }
                cellTable.addCell(this.rightStyle, BOM_WIDTH);
                cellTable.addCell(this.centerStyle, CUR_WIDTH);
                cellTable.addCell(this.rightStyle, COST_WIDTH);
                if (keyCurrency.equals(detail.getFuelCurrency())) {
                    cellTable.addCell(this.rightStyle, KIN_WIDTH);
                } else {
                    String forgenKin = NumberFormatUtil.formatNumber(detail.getFuelKin(), keyDecimalPoint);
                    if (DecimalUtil.isNullOrZero(forgenKin)) {
                        forgenKin = "";
                    }
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, forgenKin);
                }
                cellTable.addCell(this.rightStyle, BOM_WIDTH);
                cellTable.addCell(this.centerStyle, CUR_WIDTH);
                cellTable.addCell(this.rightStyle, COST_WIDTH);
                if (keyCurrency.equals(detail.getNextCurrency())) {
                    cellTable.addCell(this.rightStyle, KIN_WIDTH);
                } else {
                    String forgenKin = NumberFormatUtil.formatNumber(detail.getNextKin(), keyDecimalPoint);
                    if (DecimalUtil.isNullOrZero(forgenKin)) {
                        forgenKin = "";
                    }
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, forgenKin);
                }
                drawer.drawText(cellTable, 0.0, top + 0.3);

                // The 0.7 covers both lines; with the overflow check above and the one after the
                // branches, an over-long detail row can grow by up to 0.6 more.
                top += 0.7;

            } 

            // Ζp
            // ʐ
            // sz
            // 搋
            // DʐF0.00000
            // @@@⍇vסĂ
            // sz
            // ég˗pʐF0.00000
            // ׏sz
            // 搋
            // ׏Fʐ0.00000
            else {
                // Sum rows: settlement sums and oil sums get the C01899 word in angle brackets,
                // the oil sum prefixed by the CBM0017 word; any other non-detail type draws no
                // row.
                String titleStr = "";
                if (RowType.settleSum == detail.getRowType()) {
                    titleStr = "<" + getWord("C01899") + ">";
                } else if (RowType.oilSum == detail.getRowType()) {
                    titleStr = "<" + getWord("CBM0017") + getWord("C01899") + ">";
                }
                // Null Last and Next figures go through DecimalUtil.avoidNull and are written back
                // into the detail, so the caller's list objects are changed; This and Fuel figures
                // are left as they are.
                detail.setLastBom(DecimalUtil.avoidNull(detail.getLastBom()));
                detail.setLastKin(DecimalUtil.avoidNull(detail.getLastKin()));

                detail.setNextBom(DecimalUtil.avoidNull(detail.getNextBom()));
                detail.setNextKin(DecimalUtil.avoidNull(detail.getNextKin()));

                // 1sڈȊO̎Aȍ~͉vs͕`ʂȂ
                if (index != 0) {
                    VesselFuelDetail preDetail = (VesselFuelDetail) data.get(index - 1);
                    // O̍sƓvDFRHe[
                    if (detail.getRowType() == preDetail.getRowType()) {
                        titleStr = "";
                    } else if (RowType.oilSum == detail.getRowType()) {
                        drawer.drawLine(thinLineStyle, 0.02, top, drawer.getLedgerDoubleWidth(), top);
                    } else if (RowType.detail == detail.getRowType()) {
                        drawer.drawLine(brokenLineStyle, 0.02, top, drawer.getLedgerDoubleWidth(), top);
                    }
                }

                // Settlement sum: title in the slip-period column, quantities at 3 decimals and
                // amounts at the key decimals, with currency and unit-cost cells left empty.
                if (RowType.settleSum == detail.getRowType()) {
                    drawer.drawLine(brokenLineStyle, VESSEL_WIDTH + OIL_WIDTH + 0.1, top, drawer
                            .getLedgerDoubleWidth(), top);

                    cellTable.addCell(this.leftStyle, VESSEL_WIDTH);
                    cellTable.addCell(this.leftStyle, OIL_WIDTH);
                    cellTable.addCell(this.centerStyle, DENYM_WIDTH, titleStr);
                    cellTable.addCell(this.centerStyle, SUPPLYYM_WIDTH);
                    cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getLastBom(), 3);
                    cellTable.addCell(this.rightStyle, CUR_WIDTH);
                    cellTable.addCell(this.rightStyle, COST_WIDTH);
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, detail.getLastKin(), keyDecimalPoint);
                    cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getThisBom(), 3);
                    cellTable.addCell(this.rightStyle, CUR_WIDTH);
                    cellTable.addCell(this.rightStyle, COST_WIDTH);
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, detail.getThisKin(), keyDecimalPoint);
                    cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getFuelBom(), 3);
                    cellTable.addCell(this.rightStyle, CUR_WIDTH);
                    cellTable.addCell(this.rightStyle, COST_WIDTH);
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, detail.getFuelKin(), keyDecimalPoint);
                    cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getNextBom(), 3);
                    cellTable.addCell(this.rightStyle, CUR_WIDTH);
                    cellTable.addCell(this.rightStyle, COST_WIDTH);
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, detail.getNextKin(), keyDecimalPoint);
                    drawer.drawText(cellTable, 0.0, top);

                    top += 0.4;
                } else if (RowType.oilSum == detail.getRowType()) {
                    // Oil sum: a broken rule over periods and amounts, plus a thin rule and the
                    // oil name when the oil differs from the previous row; the title goes in the
                    // vessel column.
                    drawer.drawLine(brokenLineStyle, VESSEL_WIDTH + OIL_WIDTH + 0.1, top, drawer
                            .getLedgerDoubleWidth(), top);

                    if (!preOilCode.equals(detail.getOilType())) {

                        drawer.drawLine(thinLineStyle, VESSEL_WIDTH + 0.1, top, drawer.getLedgerDoubleWidth(), top);

                        cellTable.addCell(this.leftStyle, VESSEL_WIDTH, titleStr);
                        oil = Util.avoidNull(detail.getOilType()) + " " + Util.avoidNull(detail.getOil());
                        cellTable.addCell(this.leftStyle, OIL_WIDTH, oil, 18);
                    } else {
                        cellTable.addCell(this.leftStyle, VESSEL_WIDTH, titleStr);
                        cellTable.addCell(this.leftStyle, OIL_WIDTH);
                    }

                    // ϑ`(N)
                    if (tukido <= 2) {
                        cellTable.addCell(this.centerStyle, DENYM_WIDTH, DateUtil.getMonthShortWord(lang, tukido + 10)
                                + getWord("C01333") + DateUtil.getMonthShortWord(lang, tukido), 10);
                    } else {
                        cellTable
                                .addCell(this.centerStyle, DENYM_WIDTH, DateUtil
                                        .getMonthShortWord(lang, tukido - 2)
                                        + getWord("C01333") + DateUtil.getMonthShortWord(lang, tukido), 10);
                    }

                    // The supply-period column stays empty on sum rows, and each sum row is a
                    // single line of 0.4.
                    cellTable.addCell(this.centerStyle, SUPPLYYM_WIDTH);
                    cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getLastBom(), 3);
                    cellTable.addCell(this.rightStyle, CUR_WIDTH);
                    cellTable.addCell(this.rightStyle, COST_WIDTH);
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, detail.getLastKin(), keyDecimalPoint);
                    cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getThisBom(), 3);
                    cellTable.addCell(this.rightStyle, CUR_WIDTH);
                    cellTable.addCell(this.rightStyle, COST_WIDTH);
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, detail.getThisKin(), keyDecimalPoint);
                    cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getFuelBom(), 3);
                    cellTable.addCell(this.rightStyle, CUR_WIDTH);
                    cellTable.addCell(this.rightStyle, COST_WIDTH);
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, detail.getFuelKin(), keyDecimalPoint);
                    cellTable.addCell(this.rightStyle, BOM_WIDTH, detail.getNextBom(), 3);
                    cellTable.addCell(this.rightStyle, CUR_WIDTH);
                    cellTable.addCell(this.rightStyle, COST_WIDTH);
                    cellTable.addCell(this.rightStyle, KIN_WIDTH, detail.getNextKin(), keyDecimalPoint);
                    drawer.drawText(cellTable, 0.0, top);

                    top += 0.4;
                }
            }

            // Second overflow check, run for every non-blank row after its branch: at most one
            // extra 0.3 when any block holds an over-long quantity, cost or amount.
            if ((detail.getLastBom() != null && DecimalUtil.getIntLength(detail.getLastBom()) > MAX_BOM)
                    || (detail.getLastCost() != null && DecimalUtil.getIntLength(detail.getLastCost()) > MAX_BOM)
                    || (detail.getLastKin() != null && DecimalUtil.getIntLength(detail.getLastKin()) > MAX_KIN)) {
                top += 0.3;
            } else if ((detail.getThisBom() != null && DecimalUtil.getIntLength(detail.getThisBom()) > MAX_BOM)
                    || (detail.getThisCost() != null && DecimalUtil.getIntLength(detail.getThisCost()) > MAX_BOM)
                    || (detail.getThisKin() != null && DecimalUtil.getIntLength(detail.getThisKin()) > MAX_KIN)) {
                top += 0.3;
            } else if ((detail.getFuelBom() != null && DecimalUtil.getIntLength(detail.getFuelBom()) > MAX_BOM)
                    || (detail.getFuelCost() != null && DecimalUtil.getIntLength(detail.getFuelCost()) > MAX_BOM)
                    || (detail.getFuelKin() != null && DecimalUtil.getIntLength(detail.getFuelKin()) > MAX_KIN)) {
                top += 0.3;
            } else if ((detail.getNextBom() != null && DecimalUtil.getIntLength(detail.getNextBom()) > MAX_BOM)
                    || (detail.getNextCost() != null && DecimalUtil.getIntLength(detail.getNextCost()) > MAX_BOM)
                    || (detail.getNextKin() != null && DecimalUtil.getIntLength(detail.getNextKin()) > MAX_KIN)) {
                top += 0.3;
            }

            // Remember this row for the next comparisons; a null supply date is kept as empty
            // through Util.avoidNull, the other values as returned.
            preVesCode = detail.getVesselCode();
            preOilCode = detail.getOilType();
            preSlipYm = detail.getSlipDate();
            preOilYm = Util.avoidNull(detail.getOilDate());
            preRowType = detail.getRowType();
        }

        // rbg
        drawer.drawFrameBorder(thinLineStyle, 0.02, 2.2, drawer.getLedgerDoubleWidth(), top);

        // c
        double startThinX = VESSEL_WIDTH + OIL_WIDTH + DENYM_WIDTH + SUPPLYYM_WIDTH + BOM_WIDTH;
        // The frame drawn just before spans y 2.2 to the final top; the in-block rules start at y
        // 2.6, under the block titles, the first at 7.4+1.7=9.1 between the Last quantity and
        // currency.
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.05, getDetailTopY(), top);

        // Each block gets three inner rules, after quantity, after currency (+0.7) and after unit
        // cost (+1.3), each with its own small x offset.
        startThinX += CUR_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.1, getDetailTopY(), top);

        startThinX += COST_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.05, getDetailTopY(), top);

        // Adding amount and quantity widths jumps over the block boundary, drawn by the title
        // rules below, to the next quantity-currency edge: 11.1+1.7+1.7=14.5.
        startThinX += KIN_WIDTH + BOM_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.05, getDetailTopY(), top);

        startThinX += CUR_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.12, getDetailTopY(), top);

        startThinX += COST_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.06, getDetailTopY(), top);

        startThinX += KIN_WIDTH + BOM_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.06, getDetailTopY(), top);

        startThinX += CUR_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.14, getDetailTopY(), top);

        startThinX += COST_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.06, getDetailTopY(), top);

        startThinX += KIN_WIDTH + BOM_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.07, getDetailTopY(), top);

        startThinX += CUR_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.16, getDetailTopY(), top);

        startThinX += COST_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startThinX + 0.07, getDetailTopY(), top);

        // 񂫐
        // ^Cg
        double startTitleX = VESSEL_WIDTH;
        // Column-boundary rules start at y 2.2 so they also split the top header row: after vessel
        // at 2.4, oil at 4.8, slip period at 6.2 and supply period at 7.4.
        drawer.drawVerticalLine(thinLineStyle, startTitleX + 0.1, getDetailTopY() - 0.4, top);

        startTitleX += OIL_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startTitleX + 0.1, getDetailTopY() - 0.4, top);

        startTitleX += DENYM_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startTitleX + 0.1, getDetailTopY() - 0.4, top);

        startTitleX += SUPPLYYM_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startTitleX + 0.05, getDetailTopY() - 0.4, top);

        // D
        startTitleX += TITLE_WIDTH;
        // Block boundaries follow every 5.4, at 12.8, 18.2 and 23.6; the last block's right edge
        // is the frame border, so only three are drawn.
        drawer.drawVerticalLine(thinLineStyle, startTitleX + 0.05, getDetailTopY() - 0.4, top);

        // ׏
        startTitleX += TITLE_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startTitleX + 0.06, getDetailTopY() - 0.4, top);

        // g˗p
        startTitleX += TITLE_WIDTH;
        drawer.drawVerticalLine(thinLineStyle, startTitleX + 0.08, getDetailTopY() - 0.4, top);
    }
}
