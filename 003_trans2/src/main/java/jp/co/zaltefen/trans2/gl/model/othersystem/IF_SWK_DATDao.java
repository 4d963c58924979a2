package jp.co.zaltefen.trans2.gl.model.othersystem;

/**
 * IF_SWK_DAT Dao
 */
public interface IF_SWK_DATDao {

    /** BEAN */
    public Class BEAN = IF_SWK_DAT.class;

    /**
     * 登録
     * 
     * @param bean IF_SWK_DAT
     * @return 影響を受けた行数
     */
    public int insert(IF_SWK_DAT bean);
}
