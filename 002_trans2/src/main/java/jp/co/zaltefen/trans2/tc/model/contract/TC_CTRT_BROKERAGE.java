/*
 * Holds one record of the fields below as a mutable bean. Each field is read and written only
 * through its own getter and setter, with no checks, conversion or cross-field logic. BigDecimal
 * and Date values pass in and out by reference, so a getter returns the same object its setter was
 * given. clone() delegates to the superclass clone and returns the copy under this class's own
 * type. Int fields start at -1 and reference fields at null until a setter runs.
 */
package jp.co.zaltefen.trans2.tc.model.contract;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

public class TC_CTRT_BROKERAGE extends TransferBase
    implements Cloneable
{

    public TC_CTRT_BROKERAGE()
    {
    }

    /**
     * The return type is this class, so callers get a TC_CTRT_BROKERAGE without a cast. The copy
     * is whatever the superclass clone produces.
     */
    public TC_CTRT_BROKERAGE clone()
    {
        try
        {
            TC_CTRT_BROKERAGE bean = (TC_CTRT_BROKERAGE)super.clone();
            return bean;
        }
        catch(CloneNotSupportedException ex)
        {
            // CloneNotSupportedException is checked. Wrapping it in TRuntimeException keeps it out
            // of clone()'s signature, so callers need no try block.
            throw new TRuntimeException(ex);
        }
    }

    protected String KAI_CODE;
    /**
     * Starts at -1 rather than Java's default 0, so 0 can be stored as a real value. -1 is read
     * back until setCNT_TYPE runs, or if -1 is set explicitly.
     */
    protected int CNT_TYPE = -1;
    protected String CNT_NO;
    protected String CMP_CODE;
    protected String VSL_CODE;
    protected String TRI_CODE;
    protected int BROKERAGE_SEQ = -1;
    protected String BR_CODE;
    protected String BR_NAME;
    /**
     * Held as BigDecimal, so the exact digits and scale a caller sets come back unchanged from
     * getBR. It is null until set.
     */
    protected BigDecimal BR;
    protected int BR_UNIT = -1;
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

    /**
     * Stores the reference passed in, null included. No rounding or scale change is applied.
     */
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

    /**
     * Keeps the caller's Date object itself, so later changes to that Date alter what getINP_DATE
     * returns.
     */
    public void setINP_DATE(Date INP_DATE)
    {
        this.INP_DATE = INP_DATE;
    }

    public Date getUPD_DATE()
    {
        return UPD_DATE;
    }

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
