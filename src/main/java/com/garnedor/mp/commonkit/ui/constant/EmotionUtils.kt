/*
 * Maps bracketed text tokens such as "[微笑]" to drawable resource IDs for inline emotion images.
 * The init block fills EMOTION_CLASSIC_MAP once, in a fixed order, the first time the object is
 * touched, before either lookup can run. getEmojiMap hands out a whole map by type, and
 * getImgByName resolves one token to an ID or -1. SpanStringUtils calls getImgByName for every
 * bracketed match it finds and treats a positive result as an image to draw; any other result
 * leaves the text alone.
 */
package com.garnedor.mp.commonkit.ui.constant

import com.garnedor.mp.uicore.R

/**
 *@description 内置表情
 **/
object EmotionUtils {
    /**
     * The only type either lookup recognises; any other value yields EMPTY_MAP from getEmojiMap
     * and -1 from getImgByName.
     */
    const val EMOTION_CLASSIC_TYPE = 1
    /**
     * Returned as the same instance for every unrecognised type, so anything a caller puts into it
     * is seen by later callers too.
     */
    var EMPTY_MAP = linkedMapOf<String, Int>()
    /**
     * Keys include the surrounding square brackets and must match exactly. LinkedHashMap keeps
     * insertion order, so iterating the map follows the order of the init block. Because the field
     * is a var, reassigning it changes what both lookups read.
     */
    var EMOTION_CLASSIC_MAP = linkedMapOf<String, Int>()

    /**
     * Kotlin runs this once, on first access to EmotionUtils. A repeated key would overwrite the
     * earlier ID but keep the earlier key's position in iteration order.
     */
    init {
        EMOTION_CLASSIC_MAP["[微笑]"] = R.drawable.smile
        EMOTION_CLASSIC_MAP["[撇嘴]"] = R.drawable.grimance
        EMOTION_CLASSIC_MAP["[色]"] = R.drawable.drool
        EMOTION_CLASSIC_MAP["[发呆]"] = R.drawable.scowl
        EMOTION_CLASSIC_MAP["[得意]"] = R.drawable.cool_guy
        EMOTION_CLASSIC_MAP["[流泪]"] = R.drawable.sob
        EMOTION_CLASSIC_MAP["[害羞]"] = R.drawable.shy
        EMOTION_CLASSIC_MAP["[闭嘴]"] = R.drawable.silent
        EMOTION_CLASSIC_MAP["[睡]"] = R.drawable.sleep
        EMOTION_CLASSIC_MAP["[大哭]"] = R.drawable.cry
        EMOTION_CLASSIC_MAP["[尴尬]"] = R.drawable.akward
        EMOTION_CLASSIC_MAP["[发怒]"] = R.drawable.angry
        EMOTION_CLASSIC_MAP["[调皮]"] = R.drawable.tongue
        EMOTION_CLASSIC_MAP["[呲牙]"] = R.drawable.grin
        EMOTION_CLASSIC_MAP["[惊讶]"] = R.drawable.surprise
        EMOTION_CLASSIC_MAP["[难过]"] = R.drawable.frown
        EMOTION_CLASSIC_MAP["[酷]"] = R.drawable.ruthless
        EMOTION_CLASSIC_MAP["[冷汗]"] = R.drawable.blush
        EMOTION_CLASSIC_MAP["[抓狂]"] = R.drawable.scream
        EMOTION_CLASSIC_MAP["[吐]"] = R.drawable.puke
        EMOTION_CLASSIC_MAP["[偷笑]"] = R.drawable.chuckle
        EMOTION_CLASSIC_MAP["[愉快]"] = R.drawable.joyful
        EMOTION_CLASSIC_MAP["[白眼]"] = R.drawable.slight
        EMOTION_CLASSIC_MAP["[傲慢]"] = R.drawable.smug
        EMOTION_CLASSIC_MAP["[饥饿]"] = R.drawable.hungry
        EMOTION_CLASSIC_MAP["[困]"] = R.drawable.drowsy
        EMOTION_CLASSIC_MAP["[惊恐]"] = R.drawable.panic
        EMOTION_CLASSIC_MAP["[流汗]"] = R.drawable.sweat
        EMOTION_CLASSIC_MAP["[憨笑]"] = R.drawable.laugh
        EMOTION_CLASSIC_MAP["[悠闲]"] = R.drawable.commando
        EMOTION_CLASSIC_MAP["[奋斗]"] = R.drawable.determined
        EMOTION_CLASSIC_MAP["[咒骂]"] = R.drawable.scold
        EMOTION_CLASSIC_MAP["[疑问]"] = R.drawable.shocked
        EMOTION_CLASSIC_MAP["[嘘]"] = R.drawable.shhh
        EMOTION_CLASSIC_MAP["[晕]"] = R.drawable.dizzy
        EMOTION_CLASSIC_MAP["[疯了]"] = R.drawable.tormented
        EMOTION_CLASSIC_MAP["[衰]"] = R.drawable.toasted
        EMOTION_CLASSIC_MAP["[骷髅]"] = R.drawable.skull
        EMOTION_CLASSIC_MAP["[敲打]"] = R.drawable.hammer
        EMOTION_CLASSIC_MAP["[再见]"] = R.drawable.wave
        EMOTION_CLASSIC_MAP["[擦汗]"] = R.drawable.speechless
        EMOTION_CLASSIC_MAP["[抠鼻]"] = R.drawable.nose_pick
        EMOTION_CLASSIC_MAP["[鼓掌]"] = R.drawable.clap
        EMOTION_CLASSIC_MAP["[糗大了]"] = R.drawable.shame
        EMOTION_CLASSIC_MAP["[坏笑]"] = R.drawable.trick
        EMOTION_CLASSIC_MAP["[左哼哼]"] = R.drawable.bah_l
        EMOTION_CLASSIC_MAP["[右哼哼]"] = R.drawable.bah_r
        EMOTION_CLASSIC_MAP["[哈欠]"] = R.drawable.yawn
        EMOTION_CLASSIC_MAP["[鄙视]"] = R.drawable.pooh_pooh
        EMOTION_CLASSIC_MAP["[委屈]"] = R.drawable.shrunken
        EMOTION_CLASSIC_MAP["[快哭了]"] = R.drawable.tearing_up
        EMOTION_CLASSIC_MAP["[阴险]"] = R.drawable.sly
        EMOTION_CLASSIC_MAP["[亲亲]"] = R.drawable.kiss
        EMOTION_CLASSIC_MAP["[吓]"] = R.drawable.wrath
        EMOTION_CLASSIC_MAP["[可怜]"] = R.drawable.whimper
        EMOTION_CLASSIC_MAP["[菜刀]"] = R.drawable.cleaver
        EMOTION_CLASSIC_MAP["[西瓜]"] = R.drawable.watermelon
        EMOTION_CLASSIC_MAP["[啤酒]"] = R.drawable.beer
        EMOTION_CLASSIC_MAP["[篮球]"] = R.drawable.basketball
        EMOTION_CLASSIC_MAP["[乒乓]"] = R.drawable.ping_pong
        EMOTION_CLASSIC_MAP["[咖啡]"] = R.drawable.coffee
        EMOTION_CLASSIC_MAP["[饭]"] = R.drawable.rice
        EMOTION_CLASSIC_MAP["[猪头]"] = R.drawable.pig
        EMOTION_CLASSIC_MAP["[玫瑰]"] = R.drawable.rose
        EMOTION_CLASSIC_MAP["[凋谢]"] = R.drawable.wilt
        EMOTION_CLASSIC_MAP["[嘴唇]"] = R.drawable.lips
        EMOTION_CLASSIC_MAP["[爱心]"] = R.drawable.heart
        EMOTION_CLASSIC_MAP["[心碎]"] = R.drawable.broken_heart
        EMOTION_CLASSIC_MAP["[蛋糕]"] = R.drawable.cake
        EMOTION_CLASSIC_MAP["[闪电]"] = R.drawable.lightning
        EMOTION_CLASSIC_MAP["[炸弹]"] = R.drawable.bomb
        EMOTION_CLASSIC_MAP["[刀]"] = R.drawable.dagger
        EMOTION_CLASSIC_MAP["[足球]"] = R.drawable.soccer
        EMOTION_CLASSIC_MAP["[瓢虫]"] = R.drawable.lady_bug
        EMOTION_CLASSIC_MAP["[便便]"] = R.drawable.poop
        EMOTION_CLASSIC_MAP["[月亮]"] = R.drawable.moon
        EMOTION_CLASSIC_MAP["[太阳]"] = R.drawable.sun
        EMOTION_CLASSIC_MAP["[礼物]"] = R.drawable.gift
        EMOTION_CLASSIC_MAP["[拥抱]"] = R.drawable.hug
        EMOTION_CLASSIC_MAP["[强]"] = R.drawable.thumbs_up
        EMOTION_CLASSIC_MAP["[弱]"] = R.drawable.thumbs_down
        EMOTION_CLASSIC_MAP["[握手]"] = R.drawable.shake
        EMOTION_CLASSIC_MAP["[胜利]"] = R.drawable.peace
        EMOTION_CLASSIC_MAP["[抱拳]"] = R.drawable.fight
        EMOTION_CLASSIC_MAP["[勾引]"] = R.drawable.beckon
        EMOTION_CLASSIC_MAP["[拳头]"] = R.drawable.fist
        EMOTION_CLASSIC_MAP["[差劲]"] = R.drawable.pinky
        EMOTION_CLASSIC_MAP["[爱你]"] = R.drawable.rock_on
        // Latin keys are case sensitive, so "[ok]" or "[No]" find nothing and give -1.
        EMOTION_CLASSIC_MAP["[NO]"] = R.drawable.nuh_uh
        EMOTION_CLASSIC_MAP["[OK]"] = R.drawable.ok
        EMOTION_CLASSIC_MAP["[爱情]"] = R.drawable.in_love
        EMOTION_CLASSIC_MAP["[飞吻]"] = R.drawable.blowkiss
        EMOTION_CLASSIC_MAP["[跳跳]"] = R.drawable.waddle
        EMOTION_CLASSIC_MAP["[发抖]"] = R.drawable.tremble
        EMOTION_CLASSIC_MAP["[怄火]"] = R.drawable.aaagh
        EMOTION_CLASSIC_MAP["[转圈]"] = R.drawable.twirl
        EMOTION_CLASSIC_MAP["[磕头]"] = R.drawable.kotow
        EMOTION_CLASSIC_MAP["[回头]"] = R.drawable.dramatic
        EMOTION_CLASSIC_MAP["[跳绳]"] = R.drawable.jump_rope
        EMOTION_CLASSIC_MAP["[右太极]"] = R.drawable.taichi_r
        EMOTION_CLASSIC_MAP["[激动]"] = R.drawable.hooray
        EMOTION_CLASSIC_MAP["[乱舞]"] = R.drawable.meditate
        EMOTION_CLASSIC_MAP["[献吻]"] = R.drawable.smooch
        EMOTION_CLASSIC_MAP["[左太极]"] = R.drawable.taichi_l
        EMOTION_CLASSIC_MAP["[投降]"] = R.drawable.surrender
    }

    /**
     * Returns the live map, not a copy, so changes made through the result also change what
     * getImgByName finds.
     */
    fun getEmojiMap(emotionMapType: Int): LinkedHashMap<String, Int> {
        return when (emotionMapType) {
            EMOTION_CLASSIC_TYPE -> EMOTION_CLASSIC_MAP
            else -> EMPTY_MAP
        }
    }

    /**
     * The when yields the map value or null, and the elvis turns every null into -1. For example,
     * (1, "[微笑]") gives R.drawable.smile, (1, "[abc]") or a null imgName gives -1, and (2, "[微笑]")
     * gives -1. Callers test the result with k > 0.
     */
    fun getImgByName(emotionMapType: Int, imgName: String?): Int {
        return when (emotionMapType) {
            EMOTION_CLASSIC_TYPE -> EMOTION_CLASSIC_MAP[imgName]
            else -> null
        } ?: -1
    }
}
