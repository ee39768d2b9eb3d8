/*
 * Checks that the view item and the hide action of RimPermItemEnum give back the expected
 * permission id and Chinese description through getPermId and getDescription.
 */
package kd.imc.irew.formplugin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RimPermItemEnumTest {

    @Test
    public void itemsGiveTheirIdAndName() {
        assertEquals("47150e89000000ac", RimPermItemEnum.ITEM_VIEW.getPermId());
        assertEquals("查看", RimPermItemEnum.ITEM_VIEW.getDescription());
        assertEquals("hide", RimPermItemEnum.ACTION_HIDE.getPermId());
        assertEquals("隐藏", RimPermItemEnum.ACTION_HIDE.getDescription());
    }
}
