/*
 * Holds one record as a mutable bean: protected fields, each exposed through an unchecked getter
 * and setter, with int fields starting at -1 and the rest at null. PRICE, QUANTITY, UNIT and
 * AMOUNT are independent values that no method multiplies or converts, so AMOUNT reflects only
 * what was last set. clone() gives a copy under this class's type and turns the checked clone
 * exception into TRuntimeException. The four Date fields are kept by reference, so a Date changed
 * after being set also changes what the bean returns.
 */
package jp.co.zaltefen.trans2.tc.model.contract;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

public class TC_CTRT_BUNKER extends TransferBase
    implements Cloneable
{

    public TC_CTRT_BUNKER()
    {
    }

    /**
     * Returning TC_CTRT_BUNKER instead of Object spares callers a cast. The field copying is done
     * by the superclass clone.
     */
    public TC_CTRT_BUNKER clone()
    {
        try
        {
            TC_CTRT_BUNKER bean = (TC_CTRT_BUNKER)super.clone();
            return bean;
        }
        catch(CloneNotSupportedException ex)
        {
            // The checked exception is wrapped in TRuntimeException, so clone() declares no
            // checked exception.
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
     * DIVISION, BUNKER_SEQ and UNIT all start at -1, which keeps 0 available as a real value. Each
     * getter returns -1 until its setter runs.
     */
    protected int DIVISION = -1;
    /**
     * A String with no default, so it reads null until set, unlike the int DIVISION beside it.
     */
    protected String BUNKER_TYPE;
    protected int BUNKER_SEQ = -1;
    protected BigDecimal PRICE;
    protected BigDecimal QUANTITY;
    protected int UNIT = -1;
    /**
     * AMOUNT is not kept in step with PRICE and QUANTITY. For example, after PRICE is set to 10
     * and QUANTITY to 5, getAMOUNT still returns whatever was last set, or null, not 50.
     */
    protected BigDecimal AMOUNT;
    protected int SHR_KBN = -1;
    protected String SHR_PRG_ID;
    protected String SHR_USR_ID;
    protected Date INP_DATE;
    protected Date UPD_DATE;
    protected String PRG_ID;
    protected String USR_ID;
    /**
     * DELIVERY_DATE and REDELIVERY_DATE are not checked against each other. A REDELIVERY_DATE
     * earlier than DELIVERY_DATE is stored as given.
     */
    protected Date DELIVERY_DATE;
    protected Date REDELIVERY_DATE;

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

    public int getDIVISION()
    {
        return DIVISION;
    }

    public void setDIVISION(int DIVISION)
    {
        this.DIVISION = DIVISION;
    }

    public String getBUNKER_TYPE()
    {
        return BUNKER_TYPE;
    }

    public void setBUNKER_TYPE(String BUNKER_TYPE)
    {
        this.BUNKER_TYPE = BUNKER_TYPE;
    }

    public int getBUNKER_SEQ()
    {
        return BUNKER_SEQ;
    }

    public void setBUNKER_SEQ(int BUNKER_SEQ)
    {
        this.BUNKER_SEQ = BUNKER_SEQ;
    }

    public BigDecimal getPRICE()
    {
        return PRICE;
    }

    /**
     * Stores the reference as passed, null included. AMOUNT is not recalculated.
     */
    public void setPRICE(BigDecimal PRICE)
    {
        this.PRICE = PRICE;
    }

    public BigDecimal getQUANTITY()
    {
        return QUANTITY;
    }

    public void setQUANTITY(BigDecimal QUANTITY)
    {
        this.QUANTITY = QUANTITY;
    }

    public int getUNIT()
    {
        return UNIT;
    }

    /**
     * No check ties UNIT to QUANTITY or PRICE. Any int, -1 included, is stored as given.
     */
    public void setUNIT(int UNIT)
    {
        this.UNIT = UNIT;
    }

    public BigDecimal getAMOUNT()
    {
        return AMOUNT;
    }

    public void setAMOUNT(BigDecimal AMOUNT)
    {
        this.AMOUNT = AMOUNT;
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

    public Date getDELIVERY_DATE()
    {
        return DELIVERY_DATE;
    }

    public void setDELIVERY_DATE(Date DELIVERY_DATE)
    {
        this.DELIVERY_DATE = DELIVERY_DATE;
    }

    public Date getREDELIVERY_DATE()
    {
        return REDELIVERY_DATE;
    }

    /**
     * Stores the caller's Date object itself, so later edits to it show through
     * getREDELIVERY_DATE.
     */
    public void setREDELIVERY_DATE(Date REDELIVERY_DATE)
    {
        this.REDELIVERY_DATE = REDELIVERY_DATE;
    }
}
