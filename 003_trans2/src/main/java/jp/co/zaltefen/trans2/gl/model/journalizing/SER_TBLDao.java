package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

/**
 * SER_TBL Dao
 */
public interface SER_TBLDao {

    /** Beanクラス */
    Class BEAN = SER_TBL.class;

    /** SER_TBL グループコードで検索（SER_CODE順） */
    String getSER_TBLByGroupCode_QUERY = "SER_DISP_FLG = '0' AND " + "SER_GRP_CODE=/*grpCode*/ ORDER BY SER_CODE";

    /**
     * SER_TBL グループコードで検索（SER_CODE順）
     * <p>
     * コードグループから取得
     * 
     * @param groupcode
     * @return getSER_TBLByGroupCode
     */
    public List getSER_TBLByGroupCode(String groupcode);

}
