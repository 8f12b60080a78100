/*
 * GameData implements this and returns the atlas it last read from its stream.
 */
package app.data;

import s1.Atlas;

/** Gives the atlas that pictures are drawn from. */
public interface AssetDictionary {
    Atlas getAtlas();
}
