/*
 * Holds one off-hire settlement record: voucher keys, vessel and charterer data, off-hire and
 * agreement periods, amounts and tax, commission and CVE settings, a second R_ key, audit fields,
 * and three detail lists of loss, bunker and other rows. The detail lists are filled through their
 * setters or the add methods, which create a list on first use. synchDetails copies the header key
 * and audit fields into every detail row. syncRowNo gives each row a DTL_SEQUENCE number, with
 * each list numbered on its own. Both methods work only on the rows present when they are called,
 * so they need to run again after rows are added or header fields change.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

public class TC_OFF_HIRE extends TransferBase implements Cloneable {

    /**
     * The copy comes from super.clone() with only a cast added, and this method copies nothing
     * further. The detail lists and the Date and BigDecimal fields are therefore copied no deeper
     * than super.clone() copies them. The checked CloneNotSupportedException is wrapped in
     * TRuntimeException, so callers need no catch block.
     */
    @Override
    public TC_OFF_HIRE clone() {
        try {
            return (TC_OFF_HIRE) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new TRuntimeException(ex);
        }
    }

    /**
     * Prints only the two voucher key fields. For example, KAI_CODE "A01" and VOUCHER_NO "123"
     * give "cmp=A01/slipNo=123". StringBuilder.append writes a null field as the text "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("cmp=").append(this.KAI_CODE);
        sb.append("/slipNo=").append(this.VOUCHER_NO);
        return sb.toString();
    }

    /**
     * KAI_CODE, VOUCHER_DATE and VOUCHER_NO form the header key that synchDetails pushes into
     * every detail row. In this class, every int field starts at -1 rather than 0, and every
     * reference field starts at null.
     */
    protected String KAI_CODE = null;

    protected Date VOUCHER_DATE = null;

    protected String VOUCHER_NO = null;

    /**
     * Because the default is -1, a record built with no setter call reports -1 here, not 0.
     */
    protected int CNT_TYPE = -1;

    protected String CNT_NO = null;

    protected String CMP_CODE = null;

    protected String CMP_NAME = null;

    protected String VSL_CODE = null;

    protected String VSL_NAME = null;

    protected String CHARTERER_CODE = null;

    protected String CHARTERER_NAME = null;

    protected String PLACE = null;

    protected String REASON_CODE = null;

    protected String REASON_1 = null;

    protected String REASON_2 = null;

    protected String REASON_3 = null;

    protected String REASON_4 = null;

    /**
     * OFF_HIRE_DAYS is stored on its own and is not computed from OFF_HIRE_FROM and OFF_HIRE_TO
     * anywhere in this class. The same holds for AGREEMENT_DAYS and its two dates.
     */
    protected Date OFF_HIRE_FROM = null;

    protected Date OFF_HIRE_TO = null;

    protected BigDecimal OFF_HIRE_DAYS = null;

    protected Date AGREEMENT_FROM = null;

    protected Date AGREEMENT_TO = null;

    protected BigDecimal AGREEMENT_DAYS = null;

    protected String CUR_CODE = null;

    /**
     * The CUR_ and plain amount and tax fields are each set independently. No method here converts
     * between them or totals them.
     */
    protected BigDecimal OFF_HIRE_CUR_AMOUNT = null;

    protected BigDecimal OFF_HIRE_AMOUNT = null;

    protected BigDecimal OFF_HIRE_CUR_TAX = null;

    protected BigDecimal OFF_HIRE_TAX = null;

    /**
     * HIRE_TYPE, COMM_UNIT and CVE_UNIT share the -1 default, and no code in this class checks
     * them.
     */
    protected int HIRE_TYPE = -1;

    protected String COMM_ITEM = null;

    protected BigDecimal COMM = null;

    protected int COMM_UNIT = -1;

    protected String CVE_ITEM = null;

    protected BigDecimal CVE = null;

    protected int CVE_UNIT = -1;

    /**
     * The R_ fields have the same shape as the header key plus a detail number. synchDetails does
     * not copy them into detail rows.
     */
    protected String R_KAI_CODE = null;

    protected Date R_VOUCHER_DATE = null;

    protected String R_VOUCHER_NO = null;

    protected int R_DTL_NO = -1;

    /**
     * INP_DATE, UPD_DATE, PRG_ID and USR_ID are the four audit fields that synchDetails copies
     * into each detail row, together with the header key.
     */
    protected Date INP_DATE = null;

    protected Date UPD_DATE = null;

    protected String PRG_ID = null;

    protected String USR_ID = null;

    /**
     * The three detail lists stay null until a setter or add method is called, so their getters
     * can return null. synchDetails and syncRowNo skip a null list.
     */
    protected List<TC_OFF_HIRE_LOSS> offHireLossList = null;

    protected List<TC_OFF_HIRE_BUNKER> offHireBunkerList = null;

    protected List<TC_OFF_HIRE_OTHERS> offHireOtherList = null;

    /**
     * HIRE_ITEM and TJK_CODE are not copied into detail rows and do not appear in toString.
     */
    protected String HIRE_ITEM = null;

    protected String TJK_CODE = null;

    public String getKAI_CODE() {
        return this.KAI_CODE;
    }

    public void setKAI_CODE(String KAI_CODE) {
        this.KAI_CODE = KAI_CODE;
    }

    public Date getVOUCHER_DATE() {
        return this.VOUCHER_DATE;
    }

    public void setVOUCHER_DATE(Date VOUCHER_DATE) {
        this.VOUCHER_DATE = VOUCHER_DATE;
    }

    public String getVOUCHER_NO() {
        return this.VOUCHER_NO;
    }

    public void setVOUCHER_NO(String VOUCHER_NO) {
        this.VOUCHER_NO = VOUCHER_NO;
    }

    public int getCNT_TYPE() {
        return this.CNT_TYPE;
    }

    public void setCNT_TYPE(int CNT_TYPE) {
        this.CNT_TYPE = CNT_TYPE;
    }

    public String getCNT_NO() {
        return this.CNT_NO;
    }

    public void setCNT_NO(String CNT_NO) {
        this.CNT_NO = CNT_NO;
    }

    public String getCMP_CODE() {
        return this.CMP_CODE;
    }

    public void setCMP_CODE(String CMP_CODE) {
        this.CMP_CODE = CMP_CODE;
    }

    public String getCMP_NAME() {
        return this.CMP_NAME;
    }

    public void setCMP_NAME(String CMP_NAME) {
        this.CMP_NAME = CMP_NAME;
    }

    public String getVSL_CODE() {
        return this.VSL_CODE;
    }

    public void setVSL_CODE(String VSL_CODE) {
        this.VSL_CODE = VSL_CODE;
    }

    public String getVSL_NAME() {
        return this.VSL_NAME;
    }

    public void setVSL_NAME(String VSL_NAME) {
        this.VSL_NAME = VSL_NAME;
    }

    public String getCHARTERER_CODE() {
        return this.CHARTERER_CODE;
    }

    public void setCHARTERER_CODE(String CHARTERER_CODE) {
        this.CHARTERER_CODE = CHARTERER_CODE;
    }

    public String getCHARTERER_NAME() {
        return this.CHARTERER_NAME;
    }

    public void setCHARTERER_NAME(String CHARTERER_NAME) {
        this.CHARTERER_NAME = CHARTERER_NAME;
    }

    public String getPLACE() {
        return this.PLACE;
    }

    public void setPLACE(String PLACE) {
        this.PLACE = PLACE;
    }

    public String getREASON_CODE() {
        return this.REASON_CODE;
    }

    public void setREASON_CODE(String REASON_CODE) {
        this.REASON_CODE = REASON_CODE;
    }

    public String getREASON_1() {
        return this.REASON_1;
    }

    public void setREASON_1(String REASON_1) {
        this.REASON_1 = REASON_1;
    }

    public String getREASON_2() {
        return this.REASON_2;
    }

    public void setREASON_2(String REASON_2) {
        this.REASON_2 = REASON_2;
    }

    public String getREASON_3() {
        return this.REASON_3;
    }

    public void setREASON_3(String REASON_3) {
        this.REASON_3 = REASON_3;
    }

    public String getREASON_4() {
        return this.REASON_4;
    }

    public void setREASON_4(String REASON_4) {
        this.REASON_4 = REASON_4;
    }

    public Date getOFF_HIRE_FROM() {
        return this.OFF_HIRE_FROM;
    }

    public void setOFF_HIRE_FROM(Date OFF_HIRE_FROM) {
        this.OFF_HIRE_FROM = OFF_HIRE_FROM;
    }

    public Date getOFF_HIRE_TO() {
        return this.OFF_HIRE_TO;
    }

    public void setOFF_HIRE_TO(Date OFF_HIRE_TO) {
        this.OFF_HIRE_TO = OFF_HIRE_TO;
    }

    public BigDecimal getOFF_HIRE_DAYS() {
        return this.OFF_HIRE_DAYS;
    }

    public void setOFF_HIRE_DAYS(BigDecimal OFF_HIRE_DAYS) {
        this.OFF_HIRE_DAYS = OFF_HIRE_DAYS;
    }

    public Date getAGREEMENT_FROM() {
        return this.AGREEMENT_FROM;
    }

    public void setAGREEMENT_FROM(Date AGREEMENT_FROM) {
        this.AGREEMENT_FROM = AGREEMENT_FROM;
    }

    public Date getAGREEMENT_TO() {
        return this.AGREEMENT_TO;
    }

    public void setAGREEMENT_TO(Date AGREEMENT_TO) {
        this.AGREEMENT_TO = AGREEMENT_TO;
    }

    public BigDecimal getAGREEMENT_DAYS() {
        return this.AGREEMENT_DAYS;
    }

    public void setAGREEMENT_DAYS(BigDecimal AGREEMENT_DAYS) {
        this.AGREEMENT_DAYS = AGREEMENT_DAYS;
    }

    public String getCUR_CODE() {
        return this.CUR_CODE;
    }

    public void setCUR_CODE(String CUR_CODE) {
        this.CUR_CODE = CUR_CODE;
    }

    public BigDecimal getOFF_HIRE_CUR_AMOUNT() {
        return this.OFF_HIRE_CUR_AMOUNT;
    }

    public void setOFF_HIRE_CUR_AMOUNT(BigDecimal OFF_HIRE_CUR_AMOUNT) {
        this.OFF_HIRE_CUR_AMOUNT = OFF_HIRE_CUR_AMOUNT;
    }

    public BigDecimal getOFF_HIRE_AMOUNT() {
        return this.OFF_HIRE_AMOUNT;
    }

    public void setOFF_HIRE_AMOUNT(BigDecimal OFF_HIRE_AMOUNT) {
        this.OFF_HIRE_AMOUNT = OFF_HIRE_AMOUNT;
    }

    public BigDecimal getOFF_HIRE_CUR_TAX() {
        return this.OFF_HIRE_CUR_TAX;
    }

    public void setOFF_HIRE_CUR_TAX(BigDecimal OFF_HIRE_CUR_TAX) {
        this.OFF_HIRE_CUR_TAX = OFF_HIRE_CUR_TAX;
    }

    public BigDecimal getOFF_HIRE_TAX() {
        return this.OFF_HIRE_TAX;
    }

    public void setOFF_HIRE_TAX(BigDecimal OFF_HIRE_TAX) {
        this.OFF_HIRE_TAX = OFF_HIRE_TAX;
    }

    public int getHIRE_TYPE() {
        return HIRE_TYPE;
    }

    public void setHIRE_TYPE(int HIRE_TYPE) {
        this.HIRE_TYPE = HIRE_TYPE;
    }

    public String getCOMM_ITEM() {
        return COMM_ITEM;
    }

    public void setCOMM_ITEM(String COMM_ITEM) {
        this.COMM_ITEM = COMM_ITEM;
    }

    public BigDecimal getCOMM() {
        return COMM;
    }

    public void setCOMM(BigDecimal COMM) {
        this.COMM = COMM;
    }

    public int getCOMM_UNIT() {
        return COMM_UNIT;
    }

    public void setCOMM_UNIT(int COMM_UNIT) {
        this.COMM_UNIT = COMM_UNIT;
    }

    public String getCVE_ITEM() {
        return CVE_ITEM;
    }

    public void setCVE_ITEM(String CVE_ITEM) {
        this.CVE_ITEM = CVE_ITEM;
    }

    public BigDecimal getCVE() {
        return CVE;
    }

    public void setCVE(BigDecimal CVE) {
        this.CVE = CVE;
    }

    public int getCVE_UNIT() {
        return CVE_UNIT;
    }

    public void setCVE_UNIT(int CVE_UNIT) {
        this.CVE_UNIT = CVE_UNIT;
    }

    public String getR_KAI_CODE() {
        return this.R_KAI_CODE;
    }

    public void setR_KAI_CODE(String R_KAI_CODE) {
        this.R_KAI_CODE = R_KAI_CODE;
    }

    public Date getR_VOUCHER_DATE() {
        return this.R_VOUCHER_DATE;
    }

    public void setR_VOUCHER_DATE(Date R_VOUCHER_DATE) {
        this.R_VOUCHER_DATE = R_VOUCHER_DATE;
    }

    public String getR_VOUCHER_NO() {
        return this.R_VOUCHER_NO;
    }

    public void setR_VOUCHER_NO(String R_VOUCHER_NO) {
        this.R_VOUCHER_NO = R_VOUCHER_NO;
    }

    public int getR_DTL_NO() {
        return this.R_DTL_NO;
    }

    public void setR_DTL_NO(int R_DTL_NO) {
        this.R_DTL_NO = R_DTL_NO;
    }

    public Date getINP_DATE() {
        return this.INP_DATE;
    }

    public void setINP_DATE(Date INP_DATE) {
        this.INP_DATE = INP_DATE;
    }

    public Date getUPD_DATE() {
        return this.UPD_DATE;
    }

    public void setUPD_DATE(Date UPD_DATE) {
        this.UPD_DATE = UPD_DATE;
    }

    public String getPRG_ID() {
        return this.PRG_ID;
    }

    public void setPRG_ID(String PRG_ID) {
        this.PRG_ID = PRG_ID;
    }

    public String getUSR_ID() {
        return this.USR_ID;
    }

    public void setUSR_ID(String USR_ID) {
        this.USR_ID = USR_ID;
    }

    /**
     * Returns the field itself, not a copy, so changes made through the returned list act on this
     * record's rows.
     */
    public List<TC_OFF_HIRE_LOSS> getOffHireLossList() {
        return offHireLossList;
    }

    /**
     * Stores the caller's list reference. Later add calls append to that same list, and List.add
     * throws UnsupportedOperationException if the list is unmodifiable.
     */
    public void setOffHireLossList(List<TC_OFF_HIRE_LOSS> offHireLossList) {
        this.offHireLossList = offHireLossList;
    }

    /**
     * Creates an ArrayList on first use and appends the arguments in order. A call with no
     * arguments still creates the list, so the getter then returns an empty list instead of null.
     * Null elements are stored as given, and synchDetails or syncRowNo would then throw
     * NullPointerException when they reach them.
     */
    public void addOffHireLossList(TC_OFF_HIRE_LOSS... offHireLoss) {

        if (offHireLossList == null) {
            offHireLossList = new ArrayList<TC_OFF_HIRE_LOSS>();
        }

        for (TC_OFF_HIRE_LOSS one : offHireLoss) {
            offHireLossList.add(one);
        }

    }

    public List<TC_OFF_HIRE_BUNKER> getOffHireBunkerList() {
        return offHireBunkerList;
    }

    public void setOffHireBunkerList(List<TC_OFF_HIRE_BUNKER> offHireBunkerList) {
        this.offHireBunkerList = offHireBunkerList;
    }

    /**
     * Works like addOffHireLossList. It creates the bunker list lazily, appends in argument order
     * and stores null elements unchanged.
     */
    public void addOffHireBunkerList(TC_OFF_HIRE_BUNKER... offHireBunker) {
        if (offHireBunkerList == null) {
            offHireBunkerList = new ArrayList<TC_OFF_HIRE_BUNKER>();
        }

        for (TC_OFF_HIRE_BUNKER one : offHireBunker) {
            offHireBunkerList.add(one);
        }
    }

    public List<TC_OFF_HIRE_OTHERS> getOffHireOtherList() {
        return offHireOtherList;
    }

    public void setOffHireOtherList(List<TC_OFF_HIRE_OTHERS> offHireOtherList) {
        this.offHireOtherList = offHireOtherList;
    }

    /**
     * Works like addOffHireLossList for the other-items list, including lazy creation and keeping
     * null elements.
     */
    public void addOffHireOtherList(TC_OFF_HIRE_OTHERS... offHireOther) {

        if (offHireOtherList == null) {
            offHireOtherList = new ArrayList<TC_OFF_HIRE_OTHERS>();
        }

        for (TC_OFF_HIRE_OTHERS one : offHireOther) {
            offHireOtherList.add(one);
        }
    }

    public String getHIRE_ITEM() {
        return this.HIRE_ITEM;
    }

    public void setHIRE_ITEM(String HIRE_ITEM) {
        this.HIRE_ITEM = HIRE_ITEM;
    }

    public String getTJK_CODE() {
        return this.TJK_CODE;
    }

    public void setTJK_CODE(String TJK_CODE) {
        this.TJK_CODE = TJK_CODE;
    }

    /**
     * Reads the seven header values once and writes the same values into every row of all three
     * lists, replacing whatever the rows held. A null header field becomes null in every row. Rows
     * added after this call do not get the values until it is called again.
     */
    public void synchDetails() {

        String kaiCode = getKAI_CODE();
        String voucherNo = getVOUCHER_NO();
        Date voucherDate = getVOUCHER_DATE();
        Date inputDate = getINP_DATE();
        Date updateDate = getUPD_DATE();
        String userID = getUSR_ID();
        String prgID = getPRG_ID();

        // A null list is skipped, so a header with no loss rows passes through without error.
        if (getOffHireLossList() != null && !getOffHireLossList().isEmpty()) {

            for (TC_OFF_HIRE_LOSS dtl : getOffHireLossList()) {
                dtl.setKAI_CODE(kaiCode);
                dtl.setVOUCHER_NO(voucherNo);
                dtl.setVOUCHER_DATE(voucherDate);
                dtl.setINP_DATE(inputDate);
                dtl.setUPD_DATE(updateDate);
                dtl.setUSR_ID(userID);
                dtl.setPRG_ID(prgID);
            }
        }

        // This block repeats the copy for bunker rows, using the same seven values read at the
        // top.
        if (getOffHireBunkerList() != null && !getOffHireBunkerList().isEmpty()) {

            for (TC_OFF_HIRE_BUNKER dtl : getOffHireBunkerList()) {
                dtl.setKAI_CODE(kaiCode);
                dtl.setVOUCHER_NO(voucherNo);
                dtl.setVOUCHER_DATE(voucherDate);
                dtl.setINP_DATE(inputDate);
                dtl.setUPD_DATE(updateDate);
                dtl.setUSR_ID(userID);
                dtl.setPRG_ID(prgID);
            }
        }

        // This block repeats the copy for other-item rows, so all three lists end up with
        // identical key and audit values.
        if (getOffHireOtherList() != null && !getOffHireOtherList().isEmpty()) {

            for (TC_OFF_HIRE_OTHERS dtl : getOffHireOtherList()) {
                dtl.setKAI_CODE(kaiCode);
                dtl.setVOUCHER_NO(voucherNo);
                dtl.setVOUCHER_DATE(voucherDate);
                dtl.setINP_DATE(inputDate);
                dtl.setUPD_DATE(updateDate);
                dtl.setUSR_ID(userID);
                dtl.setPRG_ID(prgID);
            }
        }

    }

    /**
     * Keeps existing row numbers and fills only rows whose DTL_SEQUENCE is -1, continuing after
     * each list's highest number.
     */
    public void syncRowNo() {

        syncRowNo(false);
    }

    /**
     * Numbers the detail rows of each list. Unless isFrom1st is set, only rows without a
     * sequence (-1) are numbered, continuing after the highest existing sequence.
     */
    public void syncRowNo(boolean isFrom1st) {

        // Example with isFrom1st false: loss sequences [2, -1, 5, -1] give a maximum of 5, so
        // lastNo becomes 6 and the rows end as [2, 6, 5, 7]. With isFrom1st true, the scan is
        // skipped and the rows become [1, 2, 3, 4] in list order.
        int lastNo = 0;

        if (!isFrom1st && getOffHireLossList() != null) {

            for (TC_OFF_HIRE_LOSS dtl : getOffHireLossList()) {
                // Only -1 is treated as unset. Because the scan starts from 0, a value such as -5
                // never raises the maximum and is also not renumbered, since it is not -1.
                if (dtl.getDTL_SEQUENCE() != -1) {
                    lastNo = Math.max(lastNo, dtl.getDTL_SEQUENCE());
                }
            }
        }
        // Turns the highest used number into the first free one. When every row is -1, or the list
        // is null or empty, numbering starts at 1.
        lastNo++;

        if (getOffHireLossList() != null) {
            for (TC_OFF_HIRE_LOSS dtl : getOffHireLossList()) {
                // When isFrom1st is true, every row is renumbered from 1 in list order. Otherwise,
                // duplicate existing numbers such as [3, 3, -1] are left as they are, and only the
                // -1 row is numbered, becoming 4.
                if (dtl.getDTL_SEQUENCE() == -1 || isFrom1st) {
                    dtl.setDTL_SEQUENCE(lastNo++);
                }
            }
        }

        // The counter is reset so the bunker list is numbered independently of the loss list. Each
        // list can therefore contain the number 1.
        lastNo = 0;

        if (!isFrom1st && getOffHireBunkerList() != null) {

            for (TC_OFF_HIRE_BUNKER dtl : getOffHireBunkerList()) {
                if (dtl.getDTL_SEQUENCE() != -1) {
                    lastNo = Math.max(lastNo, dtl.getDTL_SEQUENCE());
                }
            }
        }
        lastNo++;

        if (getOffHireBunkerList() != null) {
            for (TC_OFF_HIRE_BUNKER dtl : getOffHireBunkerList()) {
                if (dtl.getDTL_SEQUENCE() == -1 || isFrom1st) {
                    dtl.setDTL_SEQUENCE(lastNo++);
                }
            }
        }

        // The same reset applies to the other-items list, which is scanned and numbered just like
        // the two lists above.
        lastNo = 0;

        if (!isFrom1st && getOffHireOtherList() != null) {

            for (TC_OFF_HIRE_OTHERS dtl : getOffHireOtherList()) {
                if (dtl.getDTL_SEQUENCE() != -1) {
                    lastNo = Math.max(lastNo, dtl.getDTL_SEQUENCE());
                }
            }
        }

        lastNo++;

        if (getOffHireOtherList() != null) {
            for (TC_OFF_HIRE_OTHERS dtl : getOffHireOtherList()) {
                // New numbers follow list order, not the order of any existing sequences, so a
                // row's position and its number can disagree when isFrom1st is false.
                if (dtl.getDTL_SEQUENCE() == -1 || isFrom1st) {
                    dtl.setDTL_SEQUENCE(lastNo++);
                }
            }
        }

    }

}
