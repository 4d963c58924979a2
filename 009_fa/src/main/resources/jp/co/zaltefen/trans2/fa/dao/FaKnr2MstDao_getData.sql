SELECT
	knr.*
FROM
	FA_KNR2_MST knr
WHERE
	(/*condition.kaiCode*/'' IS NULL OR knr.KAI_CODE = /*condition.kaiCode*/'')
	AND (/*condition.code*/'' IS NULL OR knr.KNR_CODE_2 = /*condition.code*/'')
	AND (/*condition.codeFront*/'' IS NULL OR knr.KNR_CODE_2 LIKE /*condition.codeFront*/'')
	AND (/*condition.codeFrom*/'' IS NULL OR knr.KNR_CODE_2 >= /*condition.codeFrom*/'')
	AND (/*condition.codeTo*/'' IS NULL OR knr.KNR_CODE_2 <= /*condition.codeTo*/'')
	AND (/*condition.namesLike*/'' IS NULL OR knr.KNR_NAME_2 LIKE /*condition.namesLike*/'')
	AND (/*condition.namekLike*/'' IS NULL OR knr.KNR_NAME_K_2 LIKE /*condition.namekLike*/'')
	AND (/*condition.termBasisDate*/null IS NULL OR (knr.STR_DATE <= /*condition.termBasisDate*/null AND knr.END_DATE >= /*condition.termBasisDate*/null))
ORDER BY
	knr.KAI_CODE, knr.KNR_CODE_2
