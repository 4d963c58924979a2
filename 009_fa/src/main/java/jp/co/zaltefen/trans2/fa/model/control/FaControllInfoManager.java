/*
 * Declares how FaControll records are listed, looked up by kaiCode, saved, deleted and exported as
 * Excel bytes.
 */
package jp.co.zaltefen.trans2.fa.model.control;

import java.util.List;

public interface FaControllInfoManager {

    List<FaControll> getFaControllInfo();

    public FaControll getFaControllInfo(String kaiCode);

    public void deleteFaControllInfo(String kaiCode);

    public void entryFaControllInfo(FaControll fa) throws Exception;

    public byte[] getExcel() throws Exception;
}
