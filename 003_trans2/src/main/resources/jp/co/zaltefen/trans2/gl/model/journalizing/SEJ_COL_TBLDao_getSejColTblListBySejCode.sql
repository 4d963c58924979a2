SELECT * FROM SEJ_COL_TBL
 WHERE SEJ_CODE = /*sejCode*/
   AND ((/*sumKbn*/ = '0' AND SEJ_KBN = '00') OR (/*sumKbn*/ <> '0' AND SEJ_KBN IN ('10', '11', '12')))
 ORDER BY SEJ_KBN, COL_SEQ
