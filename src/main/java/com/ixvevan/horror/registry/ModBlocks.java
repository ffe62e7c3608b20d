/*
 * Creates the mod's blocks as static final fields, each through reg, which registers the block and
 * a class_1747 wrapping it under one id and appends it to ALL. The shared builders stone, cloth
 * and decor hold the repeated settings, and some fields chain extra settings onto them. Two
 * class_8177 sets feed the doors and LIGHT_BUTTON. Three class_2591 types tie GeneratorBlockEntity
 * and PropBlockEntity to their blocks. All of this runs during class initialisation in source
 * order, so field order matters, and calling the empty register method is what triggers it.
 */
package com.ixvevan.horror.registry;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.block.CeilingLightBlock;
import com.ixvevan.horror.block.DecorBlock;
import com.ixvevan.horror.block.DeskFanBlock;
import com.ixvevan.horror.block.FacingDecorBlock;
import com.ixvevan.horror.block.GasCanBlock;
import com.ixvevan.horror.block.GeneratorBlock;
import com.ixvevan.horror.block.GeneratorBlockEntity;
import com.ixvevan.horror.block.LightButtonBlock;
import com.ixvevan.horror.block.MapBlock;
import com.ixvevan.horror.block.PropBlockEntity;
import com.ixvevan.horror.block.SpareHeadBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2378;
import net.minecraft.class_2401;
import net.minecraft.class_2453;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_3417;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_8177;

/** FNAF-themed block kit: floors, walls and set dressing. */
public final class ModBlocks {
    /**
     * Must stay above every reg call: static fields initialise top to bottom, and reg adds to this
     * list, so declaring it lower would leave it null when the first block registers. Entries keep
     * declaration order, which the ModItems group listing reuses.
     */
    public static final List<class_2248> ALL = new ArrayList<>();

    // ---- floors & walls ----
    public static final class_2248 CHECKER_FLOOR = reg("checker_floor", new class_2248(stone(class_3620.field_16022)));
    public static final class_2248 WALL_CHECKER = reg("wall_checker", new class_2248(stone(class_3620.field_16022)));
    public static final class_2248 WALL_PLASTER = reg("wall_plaster", new class_2248(stone(class_3620.field_15978)));
    public static final class_2248 WALL_RED = reg("wall_red", new class_2248(stone(class_3620.field_16020)));
    public static final class_2248 WALL_BASE = reg("wall_base", new class_2248(stone(class_3620.field_16009)));
    public static final class_2248 CONCRETE_WALL = reg("concrete_wall", new class_2248(stone(class_3620.field_16023)));
    /**
     * Spelled out inline, but it gives the same chain cloth(class_3620.field_15979) would return.
     */
    public static final class_2248 CEILING_TILE = reg("ceiling_tile", new class_2248(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15979).method_9632(0.8f).method_9626(class_2498.field_11543)));
    /**
     * The lambda maps each state to 13 when CeilingLightBlock.LIT is true and to 0 otherwise, so
     * flipping LIT is what changes this block's value.
     */
    public static final class_2248 CEILING_LIGHT = reg("ceiling_light", new CeilingLightBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16022).method_9632(0.8f).method_9626(class_2498.field_11537)
            .method_9631(s -> s.method_11654(CeilingLightBlock.LIT) ? 13 : 0)));
    // ---- dining hall / party room ----
    public static final class_2248 STAGE_PLANKS = reg("stage_planks", new class_2248(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15977).method_9632(2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 STAR_CURTAIN = reg("star_curtain", new class_2248(cloth(class_3620.field_16009)));
    public static final class_2248 COVE_CURTAIN = reg("cove_curtain", new class_2248(cloth(class_3620.field_16014)));
    public static final class_2248 RED_CURTAIN = reg("red_curtain", new class_2248(cloth(class_3620.field_16020)));
    public static final class_2248 BATH_TILE = reg("bath_tile", new class_2248(stone(class_3620.field_16022)));
    public static final class_2248 KITCHEN_TILE = reg("kitchen_tile", new class_2248(stone(class_3620.field_15982)));
    public static final class_2248 DARK_TILE = reg("dark_tile", new class_2248(stone(class_3620.field_33532)));
    /**
     * method_9632 is called again after cloth's 0.8, so 1.5 is the value this builder ends with.
     */
    public static final class_2248 PARTY_TABLE = reg("party_table", new class_2248(cloth(class_3620.field_16022).method_9632(1.5f)));

    // ---- set dressing ----
    public static final class_2248 PARTY_HAT = reg("party_hat", new DecorBlock(decor().method_9634(),
            class_2248.method_9541(5, 0, 5, 11, 12, 11)));
    /**
     * decor() sets no sound, so the method_9626 chained here is the only one, while method_9634 is
     * shared with most small props.
     */
    public static final class_2248 BALLOON = reg("balloon", new DecorBlock(decor().method_9634()
            .method_9626(class_2498.field_11543), class_2248.method_9541(4, 0, 4, 12, 16, 12)));
    /**
     * The 0.5 height is the lowest in the file, matched only by PAPERS, and method_51371 appears
     * on no other block here.
     */
    public static final class_2248 CONFETTI = reg("confetti", new DecorBlock(decor().method_9634()
            .method_51371(), class_2248.method_9541(0, 0, 0, 16, 0.5, 16)));
    /**
     * FacingDecorBlock is built two ways in this class: with a shape from class_2248.method_9541,
     * as here, or with six raw numbers, as in CHAIR.
     */
    public static final class_2248 CRT_MONITOR = reg("crt_monitor", new FacingDecorBlock(decor()
            .method_9626(class_2498.field_11533), class_2248.method_9541(2, 0, 1, 14, 11, 13)));
    public static final class_2248 ARCADE = reg("arcade", new FacingDecorBlock(decor()
            .method_9626(class_2498.field_11547).method_9632(2.0f), class_2248.method_9541(1, 0, 1, 15, 16, 15)));

    /**
     * GENERATOR_ENTITY passes this field to method_20528, so it has to stay declared above that
     * type.
     */
    public static final class_2248 GENERATOR = reg("generator",
            new GeneratorBlock(decor().method_9626(class_2498.field_11533).method_9632(3.0f)));
    public static final class_2248 DESK_FAN = reg("desk_fan",
            new DeskFanBlock(decor().method_9626(class_2498.field_11533)));
    /**
     * Shared by SECURITY_DOOR and LIGHT_BUTTON, which must come after it, since they read it
     * during their own initialisation. Reading the ModSounds fields initialises ModSounds first if
     * it has not run yet.
     */
    public static final class_8177 SECURITY = new class_8177("fnaf_security", false,
            class_2498.field_11533, ModSounds.DOOR_CLOSE, ModSounds.DOOR_OPEN,
            class_3417.field_15131, class_3417.field_15082,
            class_3417.field_15100, class_3417.field_14988,
            ModSounds.BUTTON_CLICK, ModSounds.BUTTON_CLICK);
    /**
     * Built like SECURITY but with true as the second argument and vanilla class_3417 sounds where
     * SECURITY uses the ModSounds door sounds; only STALL_DOOR uses it.
     */
    public static final class_8177 STALL = new class_8177("fnaf_stall", true,
            class_2498.field_11547, class_3417.field_14541, class_3417.field_14664,
            class_3417.field_15080, class_3417.field_14932,
            class_3417.field_15002, class_3417.field_14961,
            ModSounds.BUTTON_CLICK, ModSounds.BUTTON_CLICK);

    /**
     * Six raw numbers instead of a method_9541 shape. The fifth, 21, exceeds the 16 that
     * full-height entries such as OVEN use, as do OFFICE_CHAIR at 22 and SINK and TOILET at 17.
     */
    public static final class_2248 CHAIR = reg("chair", new FacingDecorBlock(
            decor().method_9626(class_2498.field_11533), 2.5, 0, 2.5, 13.5, 21, 13.5));
    public static final class_2248 PLATE = reg("plate", new DecorBlock(decor().method_9634(),
            class_2248.method_9541(2, 0, 2, 14, 1, 14)));
    public static final class_2248 SODA_CUP = reg("soda_cup", new DecorBlock(decor().method_9634(),
            class_2248.method_9541(6, 0, 6, 10, 10, 10)));
    public static final class_2248 STREAMER = reg("streamer", new DecorBlock(decor().method_9634()
            .method_9626(class_2498.field_11543), class_2248.method_9541(2, 0, 2, 14, 16, 14)));
    public static final class_2248 COBWEB = reg("cobweb", new DecorBlock(decor().method_9634()
            .method_9626(class_2498.field_11543), class_2248.method_9541(0, 0, 0, 16, 16, 16)));
    /**
     * The third and sixth values span 0 to 1, like OUT_OF_ORDER_SIGN, while OFFICE_WINDOW spans
     * 7.5 to 8.5.
     */
    public static final class_2248 MIRROR = reg("mirror", new FacingDecorBlock(decor().method_9634()
            .method_9626(class_2498.field_11537), 1, 1, 0, 15, 15, 1));
    public static final class_2248 OUT_OF_ORDER_SIGN = reg("out_of_order_sign", new FacingDecorBlock(
            decor().method_9634(), 2, 3, 0, 14, 13, 1));
    public static final class_2248 OFFICE_WINDOW = reg("office_window", new FacingDecorBlock(
            decor().method_9626(class_2498.field_11537), 0, 0, 7.5, 16, 16, 8.5));
    /**
     * Differs from what cloth(class_3620.field_15977) would give only in 0.6 instead of 0.8.
     */
    public static final class_2248 CARDBOARD_BOX = reg("cardboard_box", new class_2248(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15977).method_9632(0.6f).method_9626(class_2498.field_11543)));
    public static final class_2248 SINK = reg("sink", new FacingDecorBlock(decor()
            .method_9626(class_2498.field_11544), 1, 0, 1, 15, 17, 13));
    public static final class_2248 TOILET = reg("toilet", new FacingDecorBlock(decor()
            .method_9626(class_2498.field_11544), 2, 0, 0, 14, 17, 15));
    // ---- kitchen set dressing ----
    public static final class_2248 COOKING_POT = reg("cooking_pot", new DecorBlock(decor()
            .method_9626(class_2498.field_11533), class_2248.method_9541(1, 0, 3, 15, 7, 13)));
    public static final class_2248 OVEN = reg("oven", new FacingDecorBlock(decor()
            .method_9626(class_2498.field_11533).method_9632(2.0f), 0, 0, 0, 16, 16, 16));
    public static final class_2248 FRIDGE = reg("fridge", new FacingDecorBlock(decor()
            .method_9626(class_2498.field_11533).method_9632(2.0f), 1, 0, 1, 15, 16, 15));
    public static final class_2248 COUNTER = reg("counter", new class_2248(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16005).method_9632(2.0f).method_9626(class_2498.field_11533)));
    public static final class_2248 METAL_SHELF = reg("metal_shelf", new FacingDecorBlock(decor()
            .method_9626(class_2498.field_11533), 0.5, 0, 1, 15.5, 16, 15));
    public static final class_2248 WORKBENCH = reg("workbench", new FacingDecorBlock(decor()
            .method_9626(class_2498.field_11547), 0, 0, 0, 16, 14, 16));
    public static final class_2248 MOP_BUCKET = reg("mop_bucket", new DecorBlock(decor(),
            class_2248.method_9541(3, 0, 3, 13, 11, 13)));
    public static final class_2248 TRASH_CAN = reg("trash_can", new DecorBlock(decor(),
            class_2248.method_9541(2.5, 0, 2.5, 13.5, 14, 13.5)));
    // ---- office set dressing ----
    public static final class_2248 OFFICE_DESK = reg("office_desk", new FacingDecorBlock(decor()
            .method_9626(class_2498.field_11547).method_9632(1.5f), 0, 0, 0, 16, 16, 16));
    public static final class_2248 OFFICE_CHAIR = reg("office_chair", new FacingDecorBlock(decor(),
            2, 0, 2, 14, 22, 14));
    public static final class_2248 PAPERS = reg("papers", new FacingDecorBlock(
            decor().method_9634().method_9626(class_2498.field_11543), 1, 0, 1, 15, 0.5, 15));
    public static final class_2248 CUPCAKE = reg("cupcake", new FacingDecorBlock(
            decor().method_9634().method_9626(class_2498.field_11543), 4.5, 0, 4.5, 11.5, 12, 11.5));
    public static final class_2248 SPEAKER = reg("speaker", new FacingDecorBlock(decor()
            .method_9626(class_2498.field_11547).method_9632(1.5f), 0, 0, 0, 16, 16, 16));
    // ---- stall & stage ----
    public static final class_2248 STALL_WALL = reg("stall_wall", new class_2248(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15986).method_9632(1.0f).method_9626(class_2498.field_11547)));
    /**
     * Same settings as STAGE_PLANKS, but built as a class_2482.
     */
    public static final class_2248 STAGE_STEP = reg("stage_step", new class_2482(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15977).method_9632(2.0f).method_9626(class_2498.field_11547)));
    /**
     * class_2323 takes the settings plus a class_8177 set; STALL here and SECURITY on the next
     * door must already be initialised.
     */
    public static final class_2248 STALL_DOOR = reg("stall_door", new class_2323(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15986).method_9632(1.5f).method_22488()
            .method_50012(class_3619.field_15971), STALL));
    /**
     * Same construction as STALL_DOOR but with another colour, 5.0 instead of 1.5, and the
     * SECURITY set.
     */
    public static final class_2248 SECURITY_DOOR = reg("security_door", new class_2323(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16005).method_9632(5.0f).method_22488()
            .method_50012(class_3619.field_15971), SECURITY));
    public static final class_2248 DOOR_BUTTON = reg("door_button", new class_2401(class_4970.class_2251.method_9637()
            .method_9634().method_9632(0.5f).method_9626(class_2498.field_11533)
            .method_50012(class_3619.field_15971)));
    public static final class_2248 LIGHT_BUTTON = reg("light_button", new LightButtonBlock(class_4970.class_2251.method_9637()
            .method_9634().method_9632(0.5f)
            .method_50012(class_3619.field_15971), SECURITY));
    /**
     * Gives 15 while class_2453.field_11413 is true on the state and 0 otherwise, above the 13
     * that CEILING_LIGHT reaches.
     */
    public static final class_2248 DOOR_LIGHT = reg("door_light", new class_2453(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16010).method_9632(0.3f).method_9626(class_2498.field_11537)
            .method_9631(s -> s.method_11654(class_2453.field_11413) ? 15 : 0)));
    // ---- map ----
    public static final class_2248 MAP_BLOCK = reg("map_block", new MapBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15978).method_9629(-1f, 3_600_000f).method_22488()
            .method_42327().method_9631(MapBlock::luminance)
            .method_26236((s, w, p) -> false).method_26243((s, w, p) -> false)
            .method_26245((s, w, p) -> false)));

    public static final class_2248 GAS_CAN = reg("gas_can", new GasCanBlock(decor()
            .method_9626(class_2498.field_11533)));

    public static final class_2248 SPARE_HEAD = reg("spare_head", new SpareHeadBlock(decor()
            .method_9626(class_2498.field_11543)));

    /**
     * Registered in field_41181 under "generator", with GENERATOR as the one block passed to
     * method_20528, so that block field must be set first.
     */
    public static final class_2591<GeneratorBlockEntity> GENERATOR_ENTITY = class_2378.method_10230(
            class_7923.field_41181, FnafHorror.id("generator"),
            class_2591.class_2592.method_20528(GeneratorBlockEntity::new, GENERATOR).method_11034(null));
    /**
     * The factory names its own field through ModBlocks., which Java accepts inside that field's
     * initialiser. The lambda body runs only when an entity is built, after the assignment, so
     * PropBlockEntity receives the finished type.
     */
    public static final class_2591<PropBlockEntity> DESK_FAN_ENTITY = class_2378.method_10230(
            class_7923.field_41181, FnafHorror.id("desk_fan"),
            class_2591.class_2592.method_20528((pos, state) -> new PropBlockEntity(ModBlocks.DESK_FAN_ENTITY, pos, state),
                    DESK_FAN).method_11034(null));
    /**
     * Same pattern as DESK_FAN_ENTITY; the two differ only in the type passed to PropBlockEntity
     * and the block accepted.
     */
    public static final class_2591<PropBlockEntity> SPARE_HEAD_ENTITY = class_2378.method_10230(
            class_7923.field_41181, FnafHorror.id("spare_head"),
            class_2591.class_2592.method_20528((pos, state) -> new PropBlockEntity(ModBlocks.SPARE_HEAD_ENTITY, pos, state),
                    SPARE_HEAD).method_11034(null));

    /**
     * Starts a new builder with method_9637 on each call and sets the caller's colour, method_9629
     * with 1.5 and 6.0, and the field_11544 sound, so chaining more settings affects only the
     * caller.
     */
    private static class_4970.class_2251 stone(class_3620 color) {
        return class_4970.class_2251.method_9637().method_31710(color).method_9629(1.5f, 6.0f).method_9626(class_2498.field_11544);
    }

    /**
     * Caller's colour plus 0.8 through method_9632 and the field_11543 sound; PARTY_TABLE
     * overrides the 0.8.
     */
    private static class_4970.class_2251 cloth(class_3620 color) {
        return class_4970.class_2251.method_9637().method_31710(color).method_9632(0.8f).method_9626(class_2498.field_11543);
    }

    /**
     * Sets 0.5, method_22488 and method_50012(field_15971) but no colour or sound, so most callers
     * chain their own method_9626; MOP_BUCKET, TRASH_CAN and OFFICE_CHAIR use it unchanged.
     */
    private static class_4970.class_2251 decor() {
        return class_4970.class_2251.method_9637().method_9632(0.5f).method_22488().method_50012(class_3619.field_15971);
    }

    /**
     * Registers the block in field_41175 and then a class_1747 around it in field_41178, the
     * registry ModItems uses for its items, both under FnafHorror.id(id). Returning the same
     * instance lets each field register and store in one expression.
     */
    private static class_2248 reg(String id, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, FnafHorror.id(id), block);
        class_2378.method_10230(class_7923.field_41178, FnafHorror.id(id), new class_1747(block, new class_1792.class_1793()));
        // Reached only after both registrations return, so if either call throws, the block stays
        // out of ALL.
        ALL.add(block);
        return block;
    }

    /**
     * Calling any static method initialises the class, which runs every field initialiser above
     * and so performs all the registrations once.
     */
    public static void register() {}

    private ModBlocks() {}
}
