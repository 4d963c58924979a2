/*
 * Turns a list of Purpose objects into a one-sheet Excel workbook and returns it as bytes.
 * getExcel drives the work: createReport adds a localized sheet, writes 167 header columns, then
 * appends one row per purpose whose cells follow the header order exactly. getBinary then produces
 * the bytes. The sheet name, header texts, enum labels and flag labels all come from getWord calls
 * on the base TExcel, which received the language code at construction. Every row ends with 167
 * cells: 83 that are always filled, plus 84 that hold either group-transfer values or blanks.
 */
package jp.co.zaltefen.trans2.lm.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.UseGroup;
import jp.co.zaltefen.trans2.lm.define.UseTransfer;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;

/**
 * Excel output of purpose data
 */
public class PurposeExcel extends TExcel {

    /**
     * Constructor
     * 
     * @param lang language code
     */
    public PurposeExcel(String lang) {
        // The language code goes straight to TExcel; this class keeps no copy of its own.
        super(lang);
    }

    /**
     * Creates the Excel file
     * 
     * @param list purposes to output
     * @return Excel binary
     * @throws TException
     */
    public byte[] getExcel(List<Purpose> list) throws TException {

        // Any Exception raised while building the sheet or producing the bytes is caught, so
        // callers only ever see TException. This includes a NullPointerException from a null list
        // or a null nested object inside createReport.
        try {
            // createReport runs first so the sheet and all rows exist by the time getBinary is
            // called.
            createReport(list);
            // getBinary is reached only after createReport has finished without throwing, and its
            // array is returned as is.
            return getBinary();
        } catch (Exception e) {
            // The caught exception is handed to TException rather than dropped, so its cause stays
            // attached.
            throw new TException(e);
        }

    }

    /**
     * Builds the sheet with one row per purpose
     * 
     * @param list purposes to output
     */
    public void createReport(List<Purpose> list) {

        // The sheet name is two looked-up words joined with no separator, so its text depends on
        // the language given to the constructor.
        TExcelSheet sheet = addSheet(getWord("C00533") + getWord("C00500"));

        // Header order is the contract for this method: the nth addColumn call labels the nth
        // addCell of every row. Adding or removing a column here needs the same change in the row
        // code below, and in the blank count of 84 if it falls in the group block. The second
        // argument is the column width.
        sheet.addColumn(getWord("CLM0124"), 12000);
        sheet.addColumn(getWord("CLM0125"), 12000);
        sheet.addColumn(getWord("CLM0126"), 12000);
        sheet.addColumn(getWord("CLM0127"), 12000);
        // This fifth header breaks the key run by using CLM0061. From the next line on, column n
        // takes key CLM0(122+n); for example, column 6 is CLM0128 and column 167 is CLM0289.
        sheet.addColumn(getWord("CLM0061"), 6000);
        sheet.addColumn(getWord("CLM0128"), 6000);
        // From column 7 the widths alternate 6000 and 12000 across each six-column item block, so
        // the narrow columns sit over code cells and the wide ones over name cells.
        sheet.addColumn(getWord("CLM0129"), 6000);
        sheet.addColumn(getWord("CLM0130"), 12000);
        sheet.addColumn(getWord("CLM0131"), 6000);
        sheet.addColumn(getWord("CLM0132"), 12000);
        sheet.addColumn(getWord("CLM0133"), 6000);
        sheet.addColumn(getWord("CLM0134"), 12000);
        sheet.addColumn(getWord("CLM0135"), 6000);
        sheet.addColumn(getWord("CLM0136"), 12000);
        sheet.addColumn(getWord("CLM0137"), 6000);
        sheet.addColumn(getWord("CLM0138"), 12000);
        sheet.addColumn(getWord("CLM0139"), 6000);
        sheet.addColumn(getWord("CLM0140"), 12000);
        sheet.addColumn(getWord("CLM0141"), 6000);
        sheet.addColumn(getWord("CLM0142"), 12000);
        sheet.addColumn(getWord("CLM0143"), 6000);
        sheet.addColumn(getWord("CLM0144"), 12000);
        sheet.addColumn(getWord("CLM0145"), 6000);
        sheet.addColumn(getWord("CLM0146"), 12000);
        sheet.addColumn(getWord("CLM0147"), 6000);
        sheet.addColumn(getWord("CLM0148"), 12000);
        sheet.addColumn(getWord("CLM0149"), 6000);
        sheet.addColumn(getWord("CLM0150"), 12000);
        sheet.addColumn(getWord("CLM0151"), 6000);
        sheet.addColumn(getWord("CLM0152"), 12000);
        sheet.addColumn(getWord("CLM0153"), 6000);
        sheet.addColumn(getWord("CLM0154"), 12000);
        sheet.addColumn(getWord("CLM0155"), 6000);
        sheet.addColumn(getWord("CLM0156"), 12000);
        sheet.addColumn(getWord("CLM0157"), 6000);
        sheet.addColumn(getWord("CLM0158"), 12000);
        sheet.addColumn(getWord("CLM0159"), 6000);
        sheet.addColumn(getWord("CLM0160"), 12000);
        sheet.addColumn(getWord("CLM0161"), 6000);
        sheet.addColumn(getWord("CLM0162"), 12000);
        sheet.addColumn(getWord("CLM0163"), 6000);
        sheet.addColumn(getWord("CLM0164"), 12000);
        sheet.addColumn(getWord("CLM0165"), 6000);
        sheet.addColumn(getWord("CLM0166"), 12000);
        sheet.addColumn(getWord("CLM0167"), 6000);
        sheet.addColumn(getWord("CLM0168"), 12000);
        sheet.addColumn(getWord("CLM0169"), 6000);
        sheet.addColumn(getWord("CLM0170"), 12000);
        sheet.addColumn(getWord("CLM0171"), 6000);
        sheet.addColumn(getWord("CLM0172"), 12000);
        sheet.addColumn(getWord("CLM0173"), 6000);
        sheet.addColumn(getWord("CLM0174"), 12000);
        sheet.addColumn(getWord("CLM0175"), 6000);
        sheet.addColumn(getWord("CLM0176"), 12000);
        sheet.addColumn(getWord("CLM0177"), 6000);
        sheet.addColumn(getWord("CLM0178"), 12000);
        sheet.addColumn(getWord("CLM0179"), 6000);
        sheet.addColumn(getWord("CLM0180"), 12000);
        sheet.addColumn(getWord("CLM0181"), 6000);
        sheet.addColumn(getWord("CLM0182"), 12000);
        sheet.addColumn(getWord("CLM0183"), 6000);
        sheet.addColumn(getWord("CLM0184"), 12000);
        sheet.addColumn(getWord("CLM0185"), 6000);
        sheet.addColumn(getWord("CLM0186"), 12000);
        sheet.addColumn(getWord("CLM0187"), 6000);
        sheet.addColumn(getWord("CLM0188"), 12000);
        sheet.addColumn(getWord("CLM0189"), 6000);
        sheet.addColumn(getWord("CLM0190"), 12000);
        // Column 69 lines up with the partner flag cell. The one-value columns 69, 76, 83, 154 and
        // 161 all get the narrow width.
        sheet.addColumn(getWord("CLM0191"), 6000);
        sheet.addColumn(getWord("CLM0192"), 6000);
        sheet.addColumn(getWord("CLM0193"), 12000);
        sheet.addColumn(getWord("CLM0194"), 6000);
        sheet.addColumn(getWord("CLM0195"), 12000);
        sheet.addColumn(getWord("CLM0196"), 6000);
        sheet.addColumn(getWord("CLM0197"), 12000);
        sheet.addColumn(getWord("CLM0198"), 6000);
        sheet.addColumn(getWord("CLM0199"), 6000);
        sheet.addColumn(getWord("CLM0200"), 12000);
        sheet.addColumn(getWord("CLM0201"), 6000);
        sheet.addColumn(getWord("CLM0202"), 12000);
        sheet.addColumn(getWord("CLM0203"), 6000);
        sheet.addColumn(getWord("CLM0204"), 12000);
        sheet.addColumn(getWord("CLM0205"), 6000);
        // Column 84 starts the group-transfer block. Columns 84 to 167 take either the 84 cells
        // written after the isGroupTransfer check or the 84 blanks written when it is false.
        sheet.addColumn(getWord("CLM0206"), 6000);
        sheet.addColumn(getWord("CLM0207"), 12000);
        sheet.addColumn(getWord("CLM0208"), 6000);
        sheet.addColumn(getWord("CLM0209"), 12000);
        sheet.addColumn(getWord("CLM0210"), 6000);
        sheet.addColumn(getWord("CLM0211"), 12000);
        sheet.addColumn(getWord("CLM0212"), 6000);
        sheet.addColumn(getWord("CLM0213"), 12000);
        sheet.addColumn(getWord("CLM0214"), 6000);
        sheet.addColumn(getWord("CLM0215"), 12000);
        sheet.addColumn(getWord("CLM0216"), 6000);
        sheet.addColumn(getWord("CLM0217"), 12000);
        sheet.addColumn(getWord("CLM0218"), 6000);
        sheet.addColumn(getWord("CLM0219"), 12000);
        sheet.addColumn(getWord("CLM0220"), 6000);
        sheet.addColumn(getWord("CLM0221"), 12000);
        sheet.addColumn(getWord("CLM0222"), 6000);
        sheet.addColumn(getWord("CLM0223"), 12000);
        sheet.addColumn(getWord("CLM0224"), 6000);
        sheet.addColumn(getWord("CLM0225"), 12000);
        sheet.addColumn(getWord("CLM0226"), 6000);
        sheet.addColumn(getWord("CLM0227"), 12000);
        sheet.addColumn(getWord("CLM0228"), 6000);
        sheet.addColumn(getWord("CLM0229"), 6000);
        sheet.addColumn(getWord("CLM0230"), 6000);
        sheet.addColumn(getWord("CLM0231"), 12000);
        sheet.addColumn(getWord("CLM0232"), 6000);
        sheet.addColumn(getWord("CLM0233"), 12000);
        sheet.addColumn(getWord("CLM0234"), 6000);
        sheet.addColumn(getWord("CLM0235"), 12000);
        sheet.addColumn(getWord("CLM0236"), 6000);
        sheet.addColumn(getWord("CLM0237"), 12000);
        sheet.addColumn(getWord("CLM0238"), 6000);
        sheet.addColumn(getWord("CLM0239"), 12000);
        sheet.addColumn(getWord("CLM0240"), 6000);
        sheet.addColumn(getWord("CLM0241"), 12000);
        sheet.addColumn(getWord("CLM0242"), 6000);
        sheet.addColumn(getWord("CLM0243"), 12000);
        sheet.addColumn(getWord("CLM0244"), 6000);
        sheet.addColumn(getWord("CLM0245"), 12000);
        sheet.addColumn(getWord("CLM0246"), 6000);
        sheet.addColumn(getWord("CLM0247"), 12000);
        sheet.addColumn(getWord("CLM0248"), 6000);
        sheet.addColumn(getWord("CLM0249"), 12000);
        sheet.addColumn(getWord("CLM0250"), 6000);
        sheet.addColumn(getWord("CLM0251"), 12000);
        sheet.addColumn(getWord("CLM0252"), 6000);
        sheet.addColumn(getWord("CLM0253"), 12000);
        sheet.addColumn(getWord("CLM0254"), 6000);
        sheet.addColumn(getWord("CLM0255"), 12000);
        sheet.addColumn(getWord("CLM0256"), 6000);
        sheet.addColumn(getWord("CLM0257"), 12000);
        sheet.addColumn(getWord("CLM0258"), 6000);
        sheet.addColumn(getWord("CLM0259"), 12000);
        sheet.addColumn(getWord("CLM0260"), 6000);
        sheet.addColumn(getWord("CLM0261"), 12000);
        sheet.addColumn(getWord("CLM0262"), 6000);
        sheet.addColumn(getWord("CLM0263"), 12000);
        sheet.addColumn(getWord("CLM0264"), 6000);
        sheet.addColumn(getWord("CLM0265"), 12000);
        sheet.addColumn(getWord("CLM0266"), 6000);
        sheet.addColumn(getWord("CLM0267"), 12000);
        sheet.addColumn(getWord("CLM0268"), 6000);
        sheet.addColumn(getWord("CLM0269"), 12000);
        sheet.addColumn(getWord("CLM0270"), 6000);
        sheet.addColumn(getWord("CLM0271"), 12000);
        sheet.addColumn(getWord("CLM0272"), 6000);
        sheet.addColumn(getWord("CLM0273"), 12000);
        sheet.addColumn(getWord("CLM0274"), 6000);
        sheet.addColumn(getWord("CLM0275"), 12000);
        sheet.addColumn(getWord("CLM0276"), 6000);
        sheet.addColumn(getWord("CLM0277"), 6000);
        sheet.addColumn(getWord("CLM0278"), 12000);
        sheet.addColumn(getWord("CLM0279"), 6000);
        sheet.addColumn(getWord("CLM0280"), 12000);
        sheet.addColumn(getWord("CLM0281"), 6000);
        sheet.addColumn(getWord("CLM0282"), 12000);
        sheet.addColumn(getWord("CLM0283"), 6000);
        sheet.addColumn(getWord("CLM0284"), 6000);
        sheet.addColumn(getWord("CLM0285"), 12000);
        sheet.addColumn(getWord("CLM0286"), 6000);
        sheet.addColumn(getWord("CLM0287"), 12000);
        sheet.addColumn(getWord("CLM0288"), 6000);
        // Last header, column 167: 83 columns before the group block plus 84 inside it.
        sheet.addColumn(getWord("CLM0289"), 12000);

        // A null list throws NullPointerException here. An empty list leaves a sheet with headers
        // only and no data rows.
        for (Purpose bean : list) {
            // Each purpose gets a fresh row, and cells are appended left to right, so position
            // alone decides which header a value sits under.
            TExcelRow row = sheet.addRow();

            // Columns 1 to 4 take the purpose's code and its three name values exactly as the
            // getters return them, with no lookup.
            row.addCell(bean.getCode());
            row.addCell(bean.getName());
            row.addCell(bean.getNames());
            row.addCell(bean.getNamek());
            // Contract type and use group are not written raw. The enum helper maps the stored
            // value to a name, and that name then goes through getWord, so the cell text follows
            // the report language.
            row.addCell(getWord(ContractType.getName(bean.getContractType())));
            row.addCell(getWord(UseGroup.getName(bean.getUseGroup())));
            // From here the use items repeat a fixed block of six cells: code, name, sub item code
            // and name, detail item code and name. Nine such blocks fill columns 7 to 60, and each
            // getter must return a non-null object or the row throws.
            row.addCell(bean.getUseShort().getCode());
            row.addCell(bean.getUseShort().getName());
            row.addCell(bean.getUseShort().getSubItemCode());
            row.addCell(bean.getUseShort().getSubItemName());
            row.addCell(bean.getUseShort().getDetailItemCode());
            row.addCell(bean.getUseShort().getDetailItemName());
            row.addCell(bean.getUseLong().getCode());
            row.addCell(bean.getUseLong().getName());
            row.addCell(bean.getUseLong().getSubItemCode());
            row.addCell(bean.getUseLong().getSubItemName());
            row.addCell(bean.getUseLong().getDetailItemCode());
            row.addCell(bean.getUseLong().getDetailItemName());
            row.addCell(bean.getUseShortLong().getCode());
            row.addCell(bean.getUseShortLong().getName());
            row.addCell(bean.getUseShortLong().getSubItemCode());
            row.addCell(bean.getUseShortLong().getSubItemName());
            row.addCell(bean.getUseShortLong().getDetailItemCode());
            row.addCell(bean.getUseShortLong().getDetailItemName());
            row.addCell(bean.getUseInterestEarn().getCode());
            row.addCell(bean.getUseInterestEarn().getName());
            row.addCell(bean.getUseInterestEarn().getSubItemCode());
            row.addCell(bean.getUseInterestEarn().getSubItemName());
            row.addCell(bean.getUseInterestEarn().getDetailItemCode());
            row.addCell(bean.getUseInterestEarn().getDetailItemName());
            row.addCell(bean.getUseDeferred().getCode());
            row.addCell(bean.getUseDeferred().getName());
            row.addCell(bean.getUseDeferred().getSubItemCode());
            row.addCell(bean.getUseDeferred().getSubItemName());
            row.addCell(bean.getUseDeferred().getDetailItemCode());
            row.addCell(bean.getUseDeferred().getDetailItemName());
            row.addCell(bean.getUseReceivable().getCode());
            row.addCell(bean.getUseReceivable().getName());
            row.addCell(bean.getUseReceivable().getSubItemCode());
            row.addCell(bean.getUseReceivable().getSubItemName());
            row.addCell(bean.getUseReceivable().getDetailItemCode());
            row.addCell(bean.getUseReceivable().getDetailItemName());
            row.addCell(bean.getUseInterestDue().getCode());
            row.addCell(bean.getUseInterestDue().getName());
            row.addCell(bean.getUseInterestDue().getSubItemCode());
            row.addCell(bean.getUseInterestDue().getSubItemName());
            row.addCell(bean.getUseInterestDue().getDetailItemCode());
            row.addCell(bean.getUseInterestDue().getDetailItemName());
            row.addCell(bean.getUsePrepaid().getCode());
            row.addCell(bean.getUsePrepaid().getName());
            row.addCell(bean.getUsePrepaid().getSubItemCode());
            row.addCell(bean.getUsePrepaid().getSubItemName());
            row.addCell(bean.getUsePrepaid().getDetailItemCode());
            row.addCell(bean.getUsePrepaid().getDetailItemName());
            row.addCell(bean.getUseAccrued().getCode());
            row.addCell(bean.getUseAccrued().getName());
            row.addCell(bean.getUseAccrued().getSubItemCode());
            row.addCell(bean.getUseAccrued().getSubItemName());
            row.addCell(bean.getUseAccrued().getDetailItemCode());
            row.addCell(bean.getUseAccrued().getDetailItemName());
            // Tax items write only a code and a name, four pairs filling columns 61 to 68.
            row.addCell(bean.getUseInterestDueTax().getCode());
            row.addCell(bean.getUseInterestDueTax().getName());
            row.addCell(bean.getUseCloseInterestDueTax().getCode());
            row.addCell(bean.getUseCloseInterestDueTax().getName());
            row.addCell(bean.getUseInterestEarnTax().getCode());
            row.addCell(bean.getUseInterestEarnTax().getName());
            row.addCell(bean.getUseCloseInterestEarnTax().getCode());
            row.addCell(bean.getUseCloseInterestEarnTax().getName());
            // Column 69: the boolean shows as the CLM0290 word when true and the CLM0291 word when
            // false. The same pair is used for every flag column in the row.
            row.addCell(bean.isUsePartnerType() ? getWord("CLM0290") : getWord("CLM0291"));
            // The partner item block is written whatever the flag says, so getPartnerItem must
            // return a non-null object even when isUsePartnerType is false.
            row.addCell(bean.getPartnerItem().getCode());
            row.addCell(bean.getPartnerItem().getName());
            row.addCell(bean.getPartnerItem().getSubItemCode());
            row.addCell(bean.getPartnerItem().getSubItemName());
            row.addCell(bean.getPartnerItem().getDetailItemCode());
            row.addCell(bean.getPartnerItem().getDetailItemName());
            // Column 76 is the repay partner flag, followed by its six-cell block in columns 77 to
            // 82.
            row.addCell(bean.isUseRepayPartnerType() ? getWord("CLM0290") : getWord("CLM0291"));
            row.addCell(bean.getRepayPartnerItem().getCode());
            row.addCell(bean.getRepayPartnerItem().getName());
            row.addCell(bean.getRepayPartnerItem().getSubItemCode());
            row.addCell(bean.getRepayPartnerItem().getSubItemName());
            row.addCell(bean.getRepayPartnerItem().getDetailItemCode());
            row.addCell(bean.getRepayPartnerItem().getDetailItemName());
            // Column 83 is the last cell every purpose fills; UseTransfer's name is translated the
            // same way as contract type and use group.
            row.addCell(getWord(UseTransfer.getName(bean.getUseTransfer())));
            // Purposes without group transfer stop here, so none of the group getters below are
            // called for them.
            if (!bean.isGroupTransfer()) {
                // Leave the group transfer columns blank
                for (int i = 1; i <= 84; i++) {
                    row.addCell("");
                }
                // Without this continue the group cells would be appended after the blanks, making
                // the row 83 + 84 + 84 = 251 cells long.
                continue;
            }
            // Columns 84 to 91 hold four code-and-name pairs, taken from getCmpBean,
            // getCustomerBean, getBankBean and getDepBean.
            row.addCell(bean.getCmpBean().getCode());
            row.addCell(bean.getCmpBean().getName());
            row.addCell(bean.getCustomerBean().getCode());
            row.addCell(bean.getCustomerBean().getName());
            row.addCell(bean.getBankBean().getCode());
            row.addCell(bean.getBankBean().getName());
            row.addCell(bean.getDepBean().getCode());
            row.addCell(bean.getDepBean().getName());
            // The Grp blocks mirror the nine use blocks above in the same order and six-cell
            // layout, filling columns 92 to 145.
            row.addCell(bean.getGrpShort().getCode());
            row.addCell(bean.getGrpShort().getName());
            row.addCell(bean.getGrpShort().getSubItemCode());
            row.addCell(bean.getGrpShort().getSubItemName());
            row.addCell(bean.getGrpShort().getDetailItemCode());
            row.addCell(bean.getGrpShort().getDetailItemName());
            row.addCell(bean.getGrpLong().getCode());
            row.addCell(bean.getGrpLong().getName());
            row.addCell(bean.getGrpLong().getSubItemCode());
            row.addCell(bean.getGrpLong().getSubItemName());
            row.addCell(bean.getGrpLong().getDetailItemCode());
            row.addCell(bean.getGrpLong().getDetailItemName());
            row.addCell(bean.getGrpShortLong().getCode());
            row.addCell(bean.getGrpShortLong().getName());
            row.addCell(bean.getGrpShortLong().getSubItemCode());
            row.addCell(bean.getGrpShortLong().getSubItemName());
            row.addCell(bean.getGrpShortLong().getDetailItemCode());
            row.addCell(bean.getGrpShortLong().getDetailItemName());
            row.addCell(bean.getGrpInterestEarn().getCode());
            row.addCell(bean.getGrpInterestEarn().getName());
            row.addCell(bean.getGrpInterestEarn().getSubItemCode());
            row.addCell(bean.getGrpInterestEarn().getSubItemName());
            row.addCell(bean.getGrpInterestEarn().getDetailItemCode());
            row.addCell(bean.getGrpInterestEarn().getDetailItemName());
            row.addCell(bean.getGrpDeferred().getCode());
            row.addCell(bean.getGrpDeferred().getName());
            row.addCell(bean.getGrpDeferred().getSubItemCode());
            row.addCell(bean.getGrpDeferred().getSubItemName());
            row.addCell(bean.getGrpDeferred().getDetailItemCode());
            row.addCell(bean.getGrpDeferred().getDetailItemName());
            row.addCell(bean.getGrpReceivable().getCode());
            row.addCell(bean.getGrpReceivable().getName());
            row.addCell(bean.getGrpReceivable().getSubItemCode());
            row.addCell(bean.getGrpReceivable().getSubItemName());
            row.addCell(bean.getGrpReceivable().getDetailItemCode());
            row.addCell(bean.getGrpReceivable().getDetailItemName());
            row.addCell(bean.getGrpInterestDue().getCode());
            row.addCell(bean.getGrpInterestDue().getName());
            row.addCell(bean.getGrpInterestDue().getSubItemCode());
            row.addCell(bean.getGrpInterestDue().getSubItemName());
            row.addCell(bean.getGrpInterestDue().getDetailItemCode());
            row.addCell(bean.getGrpInterestDue().getDetailItemName());
            row.addCell(bean.getGrpPrepaid().getCode());
            row.addCell(bean.getGrpPrepaid().getName());
            row.addCell(bean.getGrpPrepaid().getSubItemCode());
            row.addCell(bean.getGrpPrepaid().getSubItemName());
            row.addCell(bean.getGrpPrepaid().getDetailItemCode());
            row.addCell(bean.getGrpPrepaid().getDetailItemName());
            row.addCell(bean.getGrpAccrued().getCode());
            row.addCell(bean.getGrpAccrued().getName());
            row.addCell(bean.getGrpAccrued().getSubItemCode());
            row.addCell(bean.getGrpAccrued().getSubItemName());
            row.addCell(bean.getGrpAccrued().getDetailItemCode());
            row.addCell(bean.getGrpAccrued().getDetailItemName());
            // Four Grp tax code-and-name pairs fill columns 146 to 153, with the same layout as
            // columns 61 to 68.
            row.addCell(bean.getGrpInterestDueTax().getCode());
            row.addCell(bean.getGrpInterestDueTax().getName());
            row.addCell(bean.getGrpCloseInterestDueTax().getCode());
            row.addCell(bean.getGrpCloseInterestDueTax().getName());
            row.addCell(bean.getGrpInterestEarnTax().getCode());
            row.addCell(bean.getGrpInterestEarnTax().getName());
            row.addCell(bean.getGrpCloseInterestEarnTax().getCode());
            row.addCell(bean.getGrpCloseInterestEarnTax().getName());
            // The column 154 flag uses the same CLM0290/CLM0291 rendering. Its item block in
            // columns 155 to 160 is written regardless of the flag value.
            row.addCell(bean.isUseGrpPartnerType() ? getWord("CLM0290") : getWord("CLM0291"));
            row.addCell(bean.getUseGrpPartnerItem().getCode());
            row.addCell(bean.getUseGrpPartnerItem().getName());
            row.addCell(bean.getUseGrpPartnerItem().getSubItemCode());
            row.addCell(bean.getUseGrpPartnerItem().getSubItemName());
            row.addCell(bean.getUseGrpPartnerItem().getDetailItemCode());
            row.addCell(bean.getUseGrpPartnerItem().getDetailItemName());
            // The column 161 flag is followed by the final six-cell block in columns 162 to 167,
            // so the last cell lands under the last header, CLM0289.
            row.addCell(bean.isUseGrpRepayPartnerType() ? getWord("CLM0290") : getWord("CLM0291"));
            row.addCell(bean.getUseGrpRepayPartnerItem().getCode());
            row.addCell(bean.getUseGrpRepayPartnerItem().getName());
            row.addCell(bean.getUseGrpRepayPartnerItem().getSubItemCode());
            row.addCell(bean.getUseGrpRepayPartnerItem().getSubItemName());
            row.addCell(bean.getUseGrpRepayPartnerItem().getDetailItemCode());
            row.addCell(bean.getUseGrpRepayPartnerItem().getDetailItemName());
        }
    }


}
