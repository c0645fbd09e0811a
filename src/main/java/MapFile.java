/*
 * Reads a map resource into two flat byte arrays, then expands them into column-major tile and
 * attribute grids three map-widths wide. readMap parses the stream once: bytes one and two give
 * width and height, bytes three and four are skipped, and then tile and attribute bytes alternate.
 * The constructor decodes the dimensions back from rawData and copies each row into three
 * side-by-side copies.
 */
import java.io.IOException;
import java.io.InputStream;

public class MapFile{

	public int width;
	public int height;
	public int scrollX;

	public String mapName;

	public int[][] tiles;
	public int[][] attributes;

	private byte[] rawData;

	private byte[] attributeData;

	public int layerCount;

	private MapFile(){
	}

	public MapFile(String file) {

		InputStream is = null;
		try {
			is = GameScreen.openResource(this.getClass(),file);
			if (is != null) { readMap(is); is.close(); }
			else System.out.println("Could not find map ");
		} catch(IOException ioe) {}

		// Dimensions are stored as unsigned bytes
		if (rawData[0] < 0) width = (rawData[0] & 0x7F)+128; else width = rawData[0];
		// For example, the byte -56 gives (0x48) + 128 = 200.
		if (rawData[1] < 0) height = (rawData[1] & 0x7F)+128; else height = rawData[1];

		tiles = new int[width*3][height];
		attributes = new int[width*3][height];

		mapName = file.substring(0,file.length()-4);

		// The map is repeated three times horizontally
		for (int y = 0; y < height; y++){
			for (int x = 0; x < width; x++){
				tiles[x][y] = rawData[(y*width)+x+2];
				attributes[x][y] = attributeData[(y*width)+x];
			}
		}
		for (int y = 0; y < height; y++){
                        for (int x = width; x < 2*width; x++){
                                // Subtracting width maps column x back to x - width, so with width
                                // 10, column 13 reads the same byte as column 3.
                                tiles[x][y] = rawData[(y*width)-width+x+2];
                                attributes[x][y] = attributeData[(y*width)-width+x];
                        }
                }
		for (int y = 0; y < height; y++){
                        for (int x = 2*width; x < 3*width; x++){
                                tiles[x][y] = rawData[(y*width)-2*width+x+2];
                                attributes[x][y] = attributeData[(y*width)-2*width+x];
                        }
                }
		layerCount = 3;
	}

	// Format: width, height, two skipped bytes, then (tile, attribute) byte pairs
	private void readMap(InputStream is)
	{
		int i = 0;
		int r;
		int width = 0;
		int height = 0;
		this.rawData = null;

		try
		{
			while((r = is.read()) != -1)
			{
				i++;

				if (i == 1)
				{
					width = r;
				}
				else if (i == 2)
				{
					height = r;
					// The two extra leading slots hold width and height, which is why tile indices
					// carry a +2 offset.
					this.rawData = new byte[(width * height)+2];
					this.attributeData = new byte[(width * height)];
					this.rawData[0] = (byte)width;
					this.rawData[1] = (byte)height;
				}
				else if (i > 4 && i < (width * height * 2) + 5)
				{
					// Position 5 goes to rawData[2] and position 6 goes to attributeData[0]; bytes
					// past width*height pairs are ignored.
					if(i % 2 == 1)
					{
						this.rawData[((i - 5) / 2) + 2] = (byte)r;
					}
					else
					{
						this.attributeData[((i - 6) / 2)] = (byte)r;
					}
				}
			}
		}
		catch(IOException ex)
		{
			System.out.println("ft");
		}
	}

}
