/*
 * Holds one record as a mutable bean in the same pattern as TC_CTRT_BROKERAGE: unchecked getters
 * and setters over protected fields, -1 as the starting value of each int field and null for the
 * rest. It carries the same first six fields and BROKERAGE_SEQ as that class, adds HIRE_SEQ and
 * SCHEDULE_NO, and adds BR_AMOUNT, DEN_DATE, DEN_NO, RMK and ODR. Nothing in either class links an
 * instance of one to the other. clone() returns a copy typed as this class. Setters keep the
 * BigDecimal and Date objects they are given rather than copies.
 */
package jp.co.zaltefen.trans2.tc.model.contract;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

public class TC_CTRT_BROKERAGE_DTL extends TransferBase
    implements Cloneable
{

    public TC_CTRT_BROKERAGE_DTL()
    {
    }

    /**
     * The covariant return type lets callers use the copy as a TC_CTRT_BROKERAGE_DTL directly. The
     * copying itself is left to the superclass clone.
     */
    public TC_CTRT_BROKERAGE_DTL clone()
    {
        try
        {
            TC_CTRT_BROKERAGE_DTL bean = (TC_CTRT_BROKERAGE_DTL)super.clone();
            return bean;
        }
        catch(CloneNotSupportedException ex)
        {
            // The checked exception is rethrown inside the unchecked TRuntimeException, so clone()
            // can be called without a catch.
            throw new TRuntimeException(ex);
        }
    }

    protected String KAI_CODE;
    protected int CNT_TYPE = -1;
    protected String CNT_NO;
    protected String CMP_CODE;
    protected String VSL_CODE;
    protected String TRI_CODE;
    /**
     * HIRE_SEQ, SCHEDULE_NO and BROKERAGE_SEQ each start at -1. A bean read before all three are
     * set reports -1 for the missing ones, not 0.
     */
    protected int HIRE_SEQ = -1;
    protected int SCHEDULE_NO = -1;
    protected int BROKERAGE_SEQ = -1;
    protected String BR_CODE;
    protected String BR_NAME;
    protected BigDecimal BR;
    protected int BR_UNIT = -1;
    /**
     * BR_AMOUNT is stored on its own. Nothing here computes it from BR or BR_UNIT, so changing BR
     * leaves BR_AMOUNT as it was, and keeping the two consistent is up to whoever sets them.
     */
    protected BigDecimal BR_AMOUNT;
    protected Date DEN_DATE;
    protected String DEN_NO;
    protected String RMK;
    protected int ODR = -1;
    protected int SHR_KBN = -1;
    protected String SHR_PRG_ID;
    protected String SHR_USR_ID;
    protected Date INP_DATE;
    protected Date UPD_DATE;
    protected String PRG_ID;
    protected String USR_ID;

    public String getKAI_CODE()
    {
        return KAI_CODE;
    }

    public void setKAI_CODE(String KAI_CODE)
    {
        this.KAI_CODE = KAI_CODE;
    }

    public int getCNT_TYPE()
    {
        return CNT_TYPE;
    }

    public void setCNT_TYPE(int CNT_TYPE)
    {
        this.CNT_TYPE = CNT_TYPE;
    }

    public String getCNT_NO()
    {
        return CNT_NO;
    }

    public void setCNT_NO(String CNT_NO)
    {
        this.CNT_NO = CNT_NO;
    }

    public String getCMP_CODE()
    {
        return CMP_CODE;
    }

    public void setCMP_CODE(String CMP_CODE)
    {
        this.CMP_CODE = CMP_CODE;
    }

    public String getVSL_CODE()
    {
        return VSL_CODE;
    }

    public void setVSL_CODE(String VSL_CODE)
    {
        this.VSL_CODE = VSL_CODE;
    }

    public String getTRI_CODE()
    {
        return TRI_CODE;
    }

    public void setTRI_CODE(String TRI_CODE)
    {
        this.TRI_CODE = TRI_CODE;
    }

    public int getHIRE_SEQ()
    {
        return HIRE_SEQ;
    }

    public void setHIRE_SEQ(int HIRE_SEQ)
    {
        this.HIRE_SEQ = HIRE_SEQ;
    }

    public int getSCHEDULE_NO()
    {
        return SCHEDULE_NO;
    }

    public void setSCHEDULE_NO(int SCHEDULE_NO)
    {
        this.SCHEDULE_NO = SCHEDULE_NO;
    }

    public int getBROKERAGE_SEQ()
    {
        return BROKERAGE_SEQ;
    }

    public void setBROKERAGE_SEQ(int BROKERAGE_SEQ)
    {
        this.BROKERAGE_SEQ = BROKERAGE_SEQ;
    }

    public String getBR_CODE()
    {
        return BR_CODE;
    }

    public void setBR_CODE(String BR_CODE)
    {
        this.BR_CODE = BR_CODE;
    }

    public String getBR_NAME()
    {
        return BR_NAME;
    }

    public void setBR_NAME(String BR_NAME)
    {
        this.BR_NAME = BR_NAME;
    }

    public BigDecimal getBR()
    {
        return BR;
    }

    public void setBR(BigDecimal BR)
    {
        this.BR = BR;
    }

    public int getBR_UNIT()
    {
        return BR_UNIT;
    }

    public void setBR_UNIT(int BR_UNIT)
    {
        this.BR_UNIT = BR_UNIT;
    }

    public BigDecimal getBR_AMOUNT()
    {
        return BR_AMOUNT;
    }

    /**
     * Keeps the given BigDecimal reference. Because BigDecimal is immutable, sharing it cannot
     * change the stored amount.
     */
    public void setBR_AMOUNT(BigDecimal BR_AMOUNT)
    {
        this.BR_AMOUNT = BR_AMOUNT;
    }

    public Date getDEN_DATE()
    {
        return DEN_DATE;
    }

    /**
     * Keeps the caller's Date instance, so mutating that Date afterwards changes what getDEN_DATE
     * returns.
     */
    public void setDEN_DATE(Date DEN_DATE)
    {
        this.DEN_DATE = DEN_DATE;
    }

    public String getDEN_NO()
    {
        return DEN_NO;
    }

    public void setDEN_NO(String DEN_NO)
    {
        this.DEN_NO = DEN_NO;
    }

    public String getRMK()
    {
        return RMK;
    }

    public void setRMK(String RMK)
    {
        this.RMK = RMK;
    }

    public int getODR()
    {
        return ODR;
    }

    /**
     * Accepts any int, negatives included. No range check is made, so storing -1 makes the field
     * look never set.
     */
    public void setODR(int ODR)
    {
        this.ODR = ODR;
    }

    public int getSHR_KBN()
    {
        return SHR_KBN;
    }

    public void setSHR_KBN(int SHR_KBN)
    {
        this.SHR_KBN = SHR_KBN;
    }

    public String getSHR_PRG_ID()
    {
        return SHR_PRG_ID;
    }

    public void setSHR_PRG_ID(String SHR_PRG_ID)
    {
        this.SHR_PRG_ID = SHR_PRG_ID;
    }

    public String getSHR_USR_ID()
    {
        return SHR_USR_ID;
    }

    public void setSHR_USR_ID(String SHR_USR_ID)
    {
        this.SHR_USR_ID = SHR_USR_ID;
    }

    public Date getINP_DATE()
    {
        return INP_DATE;
    }

    public void setINP_DATE(Date INP_DATE)
    {
        this.INP_DATE = INP_DATE;
    }

    public Date getUPD_DATE()
    {
        return UPD_DATE;
    }

    /**
     * Nothing in this class fills INP_DATE or UPD_DATE automatically. They hold only what a caller
     * passes, or null.
     */
    public void setUPD_DATE(Date UPD_DATE)
    {
        this.UPD_DATE = UPD_DATE;
    }

    public String getPRG_ID()
    {
        return PRG_ID;
    }

    public void setPRG_ID(String PRG_ID)
    {
        this.PRG_ID = PRG_ID;
    }

    public String getUSR_ID()
    {
        return USR_ID;
    }

    public void setUSR_ID(String USR_ID)
    {
        this.USR_ID = USR_ID;
    }

    
}
