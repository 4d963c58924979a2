package jp.co.zaltefen.trans2.bm.model.bmitem;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Ђѓ~ѓoѓ“ṔDꗊјManager
 */
public interface BMItemManager {

    /**
     * Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`ЊџЌхЃђ
     * @param param Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`ЊџЌхЊѕЊЬ
     * @return Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`Бђ
     * @throws TException ЊцЋ™‚Ѕ—ѓIѓAЃ{
     */
    public List<BMItem> get(BMItemSearchCondition param) throws TException;

    /**
     * Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`“oЋq
     * @param item Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`
     * @throws TException ЊцЋ™‚Ѕ—ѓIѓAЃ{
     */
    public void entry(BMItem item) throws TException;

    /**
     * Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`Џe’ъ
     * @param item Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`
     * @throws TException ЊцЋ™‚Ѕ—ѓIѓAЃ{
     */
    public void modify(BMItem item) throws TException;

    /**
     * Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`Ќнњ
     * @param item Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`
     * @throws TException ЊцЋ™‚Ѕ—ѓIѓAЃ{
     */
    public void delete(BMItem item) throws TException;

    /**
     * ExcelЌћђИЊџЌх
     *
     * @param condition Ђѓ~ѓoѓ“ṔDꗊјѓЊѓVѓsЃ`ЊџЌхЊѕЊЬ
     * @return Excel ƒoѓCѓio
     * @throws TException ЊцЋ™‚Ѕ—ѓIѓAЃ{
     */
    public byte[] getExcel(BMItemSearchCondition condition) throws TException;
}
