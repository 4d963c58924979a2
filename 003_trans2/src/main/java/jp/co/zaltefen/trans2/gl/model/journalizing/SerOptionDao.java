package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

/**
 * SerOption dao
 */
public interface SerOptionDao {

    /** Beanクラス */
    Class BEAN = SerOption.class;

    /**
     * SerOption 取得の引数
     */
    String getOptionData_ARGS = "grpCode, serCode";

    /**
     * SerOption 取得
     * 
     * @param grpCode
     * @param serCode
     * @return getOptionData
     */
    public List getOptionData(String grpCode, String serCode);

}
